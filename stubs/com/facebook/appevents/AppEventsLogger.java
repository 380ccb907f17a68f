// Stand-in for the Facebook SDK's AppEventsLogger (not served): only the anonymous device id.
package com.facebook.appevents;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** Gives this install's anonymous device id, made once and kept in the app's preferences. */
public final class AppEventsLogger {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public synchronized String getAnonymousAppDeviceGUID(Context context) {
            SharedPreferences prefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE);
            String id = prefs.getString("anonymousAppDeviceGUID", null);
            if (id == null) {
                id = "XZ" + UUID.randomUUID();
                prefs.edit().putString("anonymousAppDeviceGUID", id).apply();
            }
            return id;
        }
    }
}
