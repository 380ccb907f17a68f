// Stand-in for Google Mobile Ads' MobileAds: starts the SDK. With no network to reach, it is
// ready at once, and every load then answers through the format stand-ins.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
