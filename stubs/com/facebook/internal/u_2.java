// Stand-in for the Facebook SDK's fetched app settings (not served); g says whether the feature is
// enabled for the app.
package com.facebook.internal;

public final class u_2 {
    public boolean g;
}
