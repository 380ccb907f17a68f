package com.google.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Notification channels of the app.
 */
public final class g_2 {
    /** The channel that push notifications are posted on. */
    public static NotificationChannel d() {
        return new NotificationChannel("default_channel_id", "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
