package app.adslog;

import android.util.Log;

/** Warnings of the ad code, under the tag "Ads". */
public final class AdLog {
    private AdLog() {
    }

    public static void warn(String message) {
        Log.w("Ads", message);
    }
}
