/*
 * Builds the push message service, hands it RemoteMessages made from plain bundles, and inspects
 * what the shadow notification manager holds afterwards. message() fills a title, a body, a
 * wallpaper_id data value and, when given, an image URL. posted() waits for the notification and
 * requires exactly one. Its content intent must open SettingActivity and carry the message's
 * wallpaper_id.
 */
package com.tools.control.center.simplecontrol.ios26.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.tools.control.center.simplecontrol.ios26.screen.SettingActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Push messages become notifications that open the home screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyFirebaseMessageServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MyFirebaseMessageService service;

    @Before
    public void setUp() {
        // Granting the notification permission before each test lets the service post.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        service = Robolectric.buildService(MyFirebaseMessageService.class).create().get();
    }

    @Test
    public void messageWithoutImagePostsNotificationOpeningHome() {
        service.onMessageReceived(message(null));

        // Waiting zero milliseconds means a single check: the plain message must already be posted
        // when onMessageReceived returns.
        Notification notification = posted(0);
        assertEquals("Hello", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(SettingActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("42", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("wallpaper_id"));

        // A later message opens with its own data.
        service.onMessageReceived(message(null, "43"));
        // posted(0) again requires one notification in all, so the second message replaces the
        // first instead of adding another, and the intent now carries 43.
        assertEquals("43", shadowOf(posted(0).contentIntent).getSavedIntent().getStringExtra("wallpaper_id"));
    }

    @Test
    public void messageWithImagePostsBigPictureNotification() throws Exception {
        File image = new File(app.getCacheDir(), "push.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 16 by 16 PNG in the cache gives the service an image it can load from a file URI.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        service.onMessageReceived(message(Uri.fromFile(image).toString()));

        // The image is loaded in the background, so the check waits up to ten seconds.
        Notification notification = posted(10_000);
        assertEquals(Notification.BigPictureStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals(SettingActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    private static RemoteMessage message(String imageUrl) {
        // Uses the default wallpaper_id "42" for tests that do not vary it.
        return message(imageUrl, "42");
    }

    private static RemoteMessage message(String imageUrl, String wallpaperId) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Hello");
        bundle.putString("gcm.n.body", "New wallpapers");
        bundle.putString("wallpaper_id", wallpaperId);
        // Without an image URL the image key is left out of the bundle.
        if (imageUrl != null) {
            bundle.putString("gcm.n.image", imageUrl);
        }
        return new RemoteMessage(bundle);
    }

    /** The one notification posted, waiting up to the given time for a background post. */
    private Notification posted(long waitMillis) {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Sets a wall-clock deadline; with 0 the loop body never runs and the list is checked
        // once.
        long end = System.currentTimeMillis() + waitMillis;
        List<Notification> all = shadowOf(manager).getAllNotifications();
        // Idles the main looper between reads, so a post handed from a background task to the main
        // thread lands.
        while (all.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            all = shadowOf(manager).getAllNotifications();
        }
        // Exactly one notification, so a second post that added a notification instead of
        // replacing one would fail here.
        assertEquals(1, all.size());
        return all.get(0);
    }
}
