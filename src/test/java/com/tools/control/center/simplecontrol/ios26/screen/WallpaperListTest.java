/*
 * Runs the wallpaper grid and the preview screen against a WallpaperServer shared by every test in
 * the class. The server starts once before the tests and stops after them. The grid fetches its
 * list, and the preview downloads or decodes its image, on other threads, so tests poll with
 * waitFor while idling the main looper. Grid and preview are linked by the bundle under
 * data_bundle and request code 1519. A server item sends state_data true with a key_background
 * wallpaper, a gallery image sends false with a uri_result string, and the grid finishes when the
 * preview returns RESULT_OK.
 */
package com.tools.control.center.simplecontrol.ios26.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.control.center.simplecontrol.ios26.model.WallpaperResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import wallpaperserver.WallpaperServer;

/** The wallpaper list, its preview and saving, against the local wallpaper server. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperListTest {
    /**
     * A static field keeps one server for the whole class, so its base URL can be read when a test
     * builds image addresses.
     */
    static WallpaperServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WallpaperServer(0);
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 200 rounds of idling plus a 25 ms sleep, about five seconds; if the
        // condition still fails, the assertion fails the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Opens the preferences file in private mode (0) to read what the preview saved.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("sharedpreferences", 0);
    }

    /**
     * Builds the grid, waits for its four items, and lays it out at 1080 by 1920 so view holders
     * exist for taps by adapter position.
     */
    static ImageListActivity listWithItems() throws InterruptedException {
        ImageListActivity activity = Robolectric.buildActivity(ImageListActivity.class).setup().get();
        RecyclerView grid = activity.binding.recycleBackground;
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return activity;
    }

    /**
     * Wraps the bundle under data_bundle, the extra the grid fills, so a test can start the
     * preview the way the grid would.
     */
    static PreviewActivity preview(Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class).putExtra("data_bundle", bundle);
        return Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
    }

    /**
     * Shared ending of a save: the preview is finishing, has set RESULT_OK for the grid, and has
     * started a service intent carrying 23, the value the background screen's image mode also
     * sends.
     */
    static void assertAppliedAndServiceTold(PreviewActivity activity) {
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(23, service.getIntExtra("data_id_notification", 0));
    }

    @Test
    public void listShowsTheServersWallpapersAndTheOfflineViewWithoutNetwork() throws Exception {
        ActivityController<ImageListActivity> controller = Robolectric.buildActivity(ImageListActivity.class).setup();
        ImageListActivity activity = controller.get();
        waitFor(() -> activity.binding.recycleBackground.getAdapter().getItemCount() == 4);
        assertEquals(View.VISIBLE, activity.binding.recycleBackground.getVisibility());
        assertEquals(View.GONE, activity.binding.llDisconnected.getVisibility());

        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network, pausing and resuming makes the screen check connectivity again
        // and swap the grid for the disconnected view.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.binding.llDisconnected.getVisibility());
        assertEquals(View.GONE, activity.binding.recycleBackground.getVisibility());
    }

    @Test
    public void tappingAWallpaperOpensItsPreviewAndAnAppliedPreviewClosesTheList() throws Exception {
        ImageListActivity activity = listWithItems();
        RecyclerView grid = activity.binding.recycleBackground;
        // Taps adapter position 1, the wallpaper named forest in the bundle checked below.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1519, started.requestCode);
        // state_data true marks a server wallpaper, which travels as a parcelable under
        // key_background.
        Bundle bundle = started.intent.getBundleExtra("data_bundle");
        assertTrue(bundle.getBoolean("state_data"));
        assertEquals("forest", ((WallpaperResponse) bundle.getParcelable("key_background")).name);

        // Feeds RESULT_OK back to the grid as the preview's answer; the grid then finishes.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPickedGalleryImageOpensThePreviewWithIt() throws Exception {
        ImageListActivity activity = listWithItems();
        activity.binding.selectBackgroundGallery.performClick();
        // The gallery pick is requested for a result; answering it with a content URI makes the
        // grid start the preview next.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://media/external/images/7");
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult preview = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1519, preview.requestCode);
        Bundle bundle = preview.intent.getBundleExtra("data_bundle");
        // false marks a gallery image, passed as a URI string under uri_result instead of a
        // parcelable.
        assertEquals(false, bundle.getBoolean("state_data"));
        assertEquals(picked.toString(), bundle.getString("uri_result"));
    }

    @Test
    public void savingAServerWallpaperDownloadsItAsTheApiWallpaper() throws Exception {
        // Image addresses point at the local server: one URL ends in _thumb.png, the other in
        // .png.
        String image = server.baseUrl() + "images/sky";
        Bundle bundle = new Bundle();
        bundle.putBoolean("state_data", true);
        bundle.putParcelable("key_background", new WallpaperResponse(1, "sky", image + "_thumb.png", image + ".png"));
        PreviewActivity activity = preview(bundle);
        activity.binding.saveBackground.performClick();
        // The download runs off the main thread, so the test waits until the preview finishes.
        waitFor(activity::isFinishing);

        // wallpaper_api holds the path of the downloaded file; a non-zero length shows bytes were
        // written.
        File saved = new File(prefs().getString("wallpaper_api", ""));
        assertTrue(saved.length() > 0);
        // A server wallpaper sets state_wall to 3, while the gallery save below sets 4.
        assertEquals(3, prefs().getInt("state_wall", 0));
        assertAppliedAndServiceTold(activity);
    }

    @Test
    public void savingAGalleryImageStoresABlurredCopyAsTheGalleryWallpaper() throws Exception {
        // Writes a blank 40 by 80 ARGB bitmap as PNG into the cache, so the preview has a real
        // image file to decode.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("state_data", false);
        bundle.putString("uri_result", Uri.fromFile(picked).toString());
        PreviewActivity activity = preview(bundle);
        activity.binding.saveBackground.performClick();
        waitFor(activity::isFinishing);

        // The gallery copy is stored under wallpaper_gallery as a .jpg path, separate from
        // wallpaper_api.
        assertTrue(prefs().getString("wallpaper_gallery", "").endsWith(".jpg"));
        assertTrue(new File(prefs().getString("wallpaper_gallery", "")).length() > 0);
        assertEquals(4, prefs().getInt("state_wall", 0));
        assertAppliedAndServiceTold(activity);
    }
}
