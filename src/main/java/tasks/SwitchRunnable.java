/*
 * A Runnable whose kind picks the work; kind 13 is the only one, and any other kind throws
 * IllegalStateException when run. Kind 13 blocks on a future for a push message's image, builds a
 * notification from the message's title and body, and copies the message data into the extras of
 * an intent for SettingActivity. The notification is posted only when notification permission is
 * granted.
 */
package tasks;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.tools.control.center.simplecontrol.ios26.screen.SettingActivity;

import java.util.Map;
import java.util.concurrent.Future;
import com.tools.control.center.simplecontrol.ios26.R;

/**
 * A background task whose kind picks the action. Kind 13: waits for a push message's image and
 * posts the message as a big-picture notification that opens SettingActivity.
 */
public final class SwitchRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public SwitchRunnable(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 13:
                // The three Object fields carry the image future, the message and the context, in
                // that order.
                postPictureNotification((Future) first, (RemoteMessage) second, (Context) third);
                return;
            default:
                throw new IllegalStateException("no task of kind " + this.kind);
        }
    }

    private static void postPictureNotification(Future imageFuture, RemoteMessage message, Context context) {
        Bitmap picture;
        try {
            // get() blocks the running thread until the future completes or fails.
            picture = (Bitmap) imageFuture.get();
        } catch (Exception e) {
            // An image that can't be had leaves a plain notification.
            picture = null;
        }
        // The notification part is null for data-only messages, and title and text are then left
        // null.
        RemoteMessage.Notification notification = message.getNotification();
        Intent redirectIntent = new Intent();
        redirectIntent.setComponent(new ComponentName(context, SettingActivity.class));
        Bundle extras = new Bundle();
        Map<String, String> data = message.getData();
        if (data != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                extras.putString(entry.getKey(), entry.getValue());
            }
        }
        redirectIntent.putExtras(extras);
        // NEW_TASK lets an activity start from a non-activity context, and CLEAR_TASK makes
        // SettingActivity the only screen in its task.
        redirectIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent, so each push replaces
        // the extras of the one before it.
        PendingIntent redirectPendingIntent = PendingIntent.getActivity(context, 0, redirectIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default_channel_id")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(notification != null ? notification.getTitle() : null)
                .setContentText(notification != null ? notification.getBody() : null)
                .setContentIntent(redirectPendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
        if (picture != null) {
            builder.setLargeIcon(picture).setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture));
        }
        // 0 is PERMISSION_GRANTED; without the permission the notification is dropped with no
        // error.
        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
            // The fixed id 0 makes each new notification replace the one before it.
            NotificationManagerCompat.from(context).notify(0, builder.build());
        }
    }
}
