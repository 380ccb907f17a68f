/*
 * Turns each incoming push message into a notification. When the payload has no image URL, it
 * makes sure the channel exists and builds an intent for SettingActivity that carries every data
 * entry as a string extra. It then posts an auto-cancelling notification with the title and body,
 * but only if POST_NOTIFICATIONS is granted. With an image URL, it starts a Glide bitmap load and
 * hands the future, the message and this service to a runnable on a new thread.
 */
package com.tools.control.center.simplecontrol.ios26.service;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.tools.control.center.simplecontrol.ios26.screen.SettingActivity;

import tasks.SwitchRunnable;

import java.util.Locale;
import java.util.Map;
import java.util.Set;
import com.tools.control.center.simplecontrol.ios26.R;

public final class MyFirebaseMessageService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        super.onMessageReceived(message);
        NotificationChannel notificationChannel;
        NotificationManagerCompat notificationManagerCompat;
        NotificationCompat.Builder builder;
        Intent redirectIntent;
        PendingIntent redirectPendingIntent;
        RemoteMessage.Notification notification = message.getNotification();
        // The URL is null when the message has no notification payload or no image, and an empty
        // string takes the same no-image path.
        Uri imageUri = notification != null ? notification.getImageUrl() : null;
        String messageImageUrl = imageUri != null ? imageUri.toString() : null;
        if (messageImageUrl == null || messageImageUrl.length() == 0) {
            // Notification channels exist only from API 26 (O), so older devices skip channel
            // creation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationChannel = NotificationChannels.defaultChannel();
                getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
            }
            redirectIntent = new Intent();
            redirectIntent.setComponent(new ComponentName(this, SettingActivity.class));
            Bundle extras = new Bundle();
            final Map<String, String> data = message.getData();
            if (data != null) {
                final Set<Map.Entry<String, String>> entrySet = data.entrySet();
                // Each data key becomes one string extra, so the opened activity gets the same
                // key/value pairs.
                for (Map.Entry<String, String> entry : entrySet) {
                    extras.putString(entry.getKey(), entry.getValue());
                }
            }
            redirectIntent.putExtras(extras);
            // NEW_TASK is needed to start an activity from a service context, and CLEAR_TASK
            // replaces any task that already exists.
            redirectIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Request code 0 with FLAG_UPDATE_CURRENT means a later message overwrites the extras
            // of the pending intent left by an earlier one.
            redirectPendingIntent = PendingIntent.getActivity(this, 0, redirectIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            builder = new NotificationCompat.Builder(this, "default_channel_id");
            builder.setSmallIcon(R.mipmap.ic_launcher);
            final String title = notification != null ? notification.getTitle() : null;
            builder.setContentTitle(title);
            String text = notification != null ? notification.getBody() : null;
            builder.setContentText(text);
            builder.setContentIntent(redirectPendingIntent);
            builder.setAutoCancel(true);
            // Priority 0 is the default notification priority.
            builder.setPriority(0);
            notificationManagerCompat = NotificationManagerCompat.from(this);
            // A result of 0 is PERMISSION_GRANTED; when permission is denied the notification is
            // silently not posted.
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
                // The id is fixed at 0, so each new text-only notification replaces the one shown
                // before it.
                notificationManagerCompat.notify(0, builder.build());
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationChannel = NotificationChannels.defaultChannel();
                getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
            }
            // The image is fetched off the main thread before the notification is shown
            Thread thread = new Thread(new SwitchRunnable(Glide.with(this).asBitmap().load(notification != null ? notification.getImageUrl() : null).submit(), message, this, 13));
            // The thread is not joined, so onMessageReceived returns while the image load is still
            // running.
            thread.start();
        }
        Intrinsics.checkNotNullParameter("Message Token = " + messageImageUrl, "message");
        // Only checks the message and looks up the caller frame; nothing is written
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    /**
     * The token is null-checked and formatted into a string, but this method never stores or sends
     * it.
     */
    @Override
    public final void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        super.onNewToken(token);
        Intrinsics.checkNotNullParameter("Message Token = " + String.format(Locale.getDefault(), "token firebase: %s", token), "message");
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }
}
