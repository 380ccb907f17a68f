package com.tools.control.center.simplecontrol.ios26.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Notification channels of the app.
 */
public final class NotificationChannels {
    /** The channel that push notifications are posted on. */
    public static NotificationChannel defaultChannel() {
        return new NotificationChannel("default_channel_id", "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
