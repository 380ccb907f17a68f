package com.tools.control.center.simplecontrol.ios26;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import com.tools.control.center.simplecontrol.ios26.screen.SplashActivity;

import wallpaperserver.WallpaperServer;

/**
 * The app's start, as Android would run it: Robolectric creates the Application from the manifest,
 * this installs the manifest's content providers, starts the local wallpaper server and the
 * launcher activity, follows each activity that a screen starts, prints each screen's class and
 * visible texts (and those of a dialog it shows) and saves a PNG of it under target/screens/. The
 * system property "clicks" (comma-separated view resource names, in a showing dialog if there is
 * one; "back" presses back) clicks views in order, each once the screen shown starts nothing more
 * by itself. A screen that finishes gives way to the one it was opened from.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppWalkTest {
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

    /**
     * Android's part when the app's process starts: ProcessLifecycleOwner as a new process has it
     * (Robolectric keeps it from earlier tests), then the manifest's content providers installed.
     */
    public static void startProcess() throws Exception {
        Object owner = ProcessLifecycleOwner.get();
        ReflectionHelpers.setField(owner, "mStartedCounter", 0);
        ReflectionHelpers.setField(owner, "mResumedCounter", 0);
        ReflectionHelpers.setField(owner, "mPauseSent", true);
        ReflectionHelpers.setField(owner, "mStopSent", true);
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    @Test
    public void launcherStartsSplashThatHandsOnToTheNextScreen() throws Exception {
        startProcess();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launch);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        List<String> clicks = new ArrayList<>();
        for (String name : System.getProperty("clicks", "").split(",")) {
            if (!name.isBlank()) clicks.add(name.trim());
        }
        List<Class<?>> screens = new ArrayList<>();
        List<Activity> open = new ArrayList<>();
        Intent next = launch;
        Activity activity = null;
        for (int step = 0; step < 40 && (next != null || !clicks.isEmpty()); step++) {
            if (next != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
                screens.add(type);
                open.add(activity);
                next = settle();
                show(activity, step);
                continue;
            }
            String name = clicks.remove(0);
            Dialog dialog = ShadowDialog.getLatestDialog();
            boolean inDialog = dialog != null && dialog.isShowing();
            if (name.equals("back")) {
                System.out.println("back");
                if (inDialog) dialog.onBackPressed(); else activity.onBackPressed();
            } else {
                int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
                View view = id == 0 ? null : inDialog ? dialog.findViewById(id) : activity.findViewById(id);
                System.out.println("click " + name + (view == null ? ": no such view" : ""));
                if (view == null) continue;
                view.performClick();
            }
            next = settle();
            open.removeIf(Activity::isFinishing);
            if (activity.isFinishing() && !open.isEmpty()) activity = open.get(open.size() - 1);
            if (next == null) show(activity, step);
        }
        assertTrue("splash handed on to no screen: " + screens, screens.size() >= 2);
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        assertEquals(SplashActivity.class, screens.get(0));
    }

    /** Runs the main looper (and waits for background work) until a screen starts another, or ~20 s pass. */
    private static Intent settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent() != null) return started;
            Thread.sleep(20);
        }
        return null;
    }

    private static void show(Activity activity, int step) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("screen " + activity.getClass().getSimpleName() + ": " + texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            List<String> dialogTexts = new ArrayList<>();
            collectTexts(dialog.getWindow().getDecorView(), dialogTexts);
            System.out.println("dialog: " + dialogTexts);
        }
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File(System.getProperty("screens.dir", "target/screens"));
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, step + "-" + activity.getClass().getSimpleName() + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
