// Stand-in for Firebase Crashlytics (not served): nothing is sent.
package com.google.firebase.crashlytics;

import android.util.Log;

/** Crash reports: the stand-in only logs them. */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable error) {
        Log.w("Crashlytics", "recorded", error);
    }
}
