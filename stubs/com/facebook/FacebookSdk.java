// Stand-in for the Facebook SDK's FacebookSdk (not served): it only keeps the application context.
package com.facebook;

import android.content.Context;

/** The SDK's application context, set when the SDK is initialised. */
public final class FacebookSdk {
    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized Context getApplicationContext() {
        return applicationContext;
    }
}
