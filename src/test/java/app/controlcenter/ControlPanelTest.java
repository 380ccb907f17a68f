/*
 * Robolectric tests of the control center overlay that NotificationService runs. Setup turns the
 * control center on in AppPrefs with a 1080 by 1920 screen, allows overlay drawing and settings
 * writes, lists the service as a notification listener and creates it; start then sends a start
 * command with a code and returns the service's controlCenter overlay. Tests act through the
 * overlay's own views and callbacks (touch events, tile clicks, ControlCallback taps after a
 * touchDownCallback selection) and check the windows held by the shadow window manager, written
 * system settings, started intents and toasts. Work done on Rx background threads is awaited by
 * polling the main looper.
 */
package app.controlcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.controlcenter.position.SeekBarView;

import app.controlcenter2.ControlCallback;
import app.controlcenter2.ControlCenterView;

import com.tools.control.center.simplecontrol.ios26.R;
import com.tools.control.center.simplecontrol.ios26.controlcenter.custom.CustomScrollView;
import com.tools.control.center.simplecontrol.ios26.controlcenter.custom.CustomSwitch;
import com.tools.control.center.simplecontrol.ios26.controlcenter.custom.LayoutCustomControl;
import com.tools.control.center.simplecontrol.ios26.model.ItemIcon;
import com.tools.control.center.simplecontrol.ios26.service.NotificationService;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.PlaybackInfoBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

/** The control center: its service, edge gestures, controls, music, tint and wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class ControlPanelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private NotificationService service;

    @Before
    public void setUp() {
        // The 1080 width matches the right-edge touch at x 1070 in the swipe test.
        AppPrefs.getPrefs(app).edit().putBoolean("ena_control_center", true)
                .putInt("width_s", 1080).putInt("height_s", 1920).apply();
        // Overlay drawing and WRITE_SETTINGS are granted up front because the tests check added
        // windows and written system settings.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions("android.permission.WRITE_SETTINGS");
        // Listing the service here gives it notification access; the music test clears this list
        // to reach the path without access.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationService.class).flattenToString());
        // Only create runs here; each test sends its own start command through start.
        service = Robolectric.buildService(NotificationService.class).create().get();
    }

    private List<View> windows() {
        // getViews lists the views added to the window manager, so membership shows whether an
        // overlay window is attached.
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private ControlCenterOverlay start(int code) {
        // The code travels in the extra data_id_notification; idling afterwards runs what the
        // command posted.
        service.onStartCommand(new Intent(app, NotificationService.class).putExtra("data_id_notification", code), 0, 1);
        // The overlay is read from the service after the command, so a test gets the one the
        // command acted on.
        shadowOf(Looper.getMainLooper()).idle();
        return service.controlCenter;
    }

    /** Runs the main looper until the condition holds (work done on Rx's background threads). */
    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 10 ms real sleep, about 2 s, before the final assertion fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static int color(View view) {
        // Tile icons use a shape background, so its fill color shows the tile's state (orange for
        // airplane, green for active).
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    private String nextAction() {
        // Consumes the next started intent, so repeated calls read successive launches in order.
        return shadowOf(app).getNextStartedActivity().getAction();
    }

    @Test
    public void startCodesAndListenerShowAndHideTheEdgeHandle() {
        // Start code 11 attaches the edge handle as an overlay window.
        ControlCenterOverlay overlay = start(11);
        assertTrue(windows().contains(overlay.edgeHandleView));

        // Codes 21 and 22 switch the handle's visibility while its window stays attached; 19
        // leaves touch turned off.
        start(21);
        assertEquals(View.GONE, overlay.edgeHandleView.getVisibility());
        start(22);
        assertEquals(View.VISIBLE, overlay.edgeHandleView.getVisibility());
        start(19);
        assertFalse(overlay.isTouchEnabled);

        // Losing the listener detaches the handle and writes first_init_service as false.
        service.onListenerDisconnected();
        assertFalse(windows().contains(overlay.edgeHandleView));
        assertFalse(AppPrefs.getPrefs(app).getBoolean("first_init_service", true));

        service.onListenerConnected();
        // Read through service.controlCenter rather than the earlier reference, since reconnecting
        // sets up the handle again.
        assertTrue(windows().contains(service.controlCenter.edgeHandleView));

        // With the control center turned off, the same start code adds no handle.
        AppPrefs.getPrefs(app).edit().putBoolean("ena_control_center", false).apply();
        start(11);
        assertFalse(windows().contains(service.controlCenter.edgeHandleView));
    }

    @Test
    public void edgeSwipeOpensThePanelAndTapsRunTheirSavedAction() {
        ControlCenterOverlay overlay = start(11);
        View edge = overlay.edgeHandleView;
        // All events share one down time t, and event times step forward by 20 ms, as one gesture.
        long t = SystemClock.uptimeMillis();
        // The handle is on the right edge (orientation 4): a swipe to the left pulls the panel out.
        edge.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1070, 900, 0));
        edge.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 1000, 905, 0));
        edge.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 700, 910, 0));
        assertTrue(overlay.isPanelShown);
        assertTrue(windows().contains(overlay.controlPanelView));
        edge.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 700, 910, 0));
        // After the release and idle the panel stays out, since the pull went on past the swipe.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(overlay.isPanelShown);

        overlay.controlListener.close();
        // One second of looper time lets the close finish, after which the panel window is
        // detached.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertFalse(overlay.isPanelShown);
        assertFalse(windows().contains(overlay.controlPanelView));

        // A double tap does what the "double_tap" setting says: 20 opens the panel.
        AppPrefs.getPrefs(app).edit().putInt("double_tap", 20).apply();
        overlay.controlListener.runDoubleTapAction();
        assertTrue(overlay.isPanelShown);
    }

    @Test
    public void connectivityTilesReadAndChangeTheirState() throws Exception {
        // Airplane mode is set in both the Global and System tables, and the broadcast makes the
        // overlay read it again.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        Settings.System.putInt(app.getContentResolver(), "airplane_mode_on", 1);
        ControlCenterOverlay overlay = start(11);
        ControlCenterView panel = overlay.controlPanelView;
        app.sendBroadcast(new Intent("android.intent.action.AIRPLANE_MODE"));
        shadowOf(Looper.getMainLooper()).idle();
        // The tile held in wifiTile shows airplane state and turns #FF9500 when it is on.
        assertEquals(Color.parseColor("#FF9500"), color(panel.controlPanel.wifiTile.iconView));

        // Each connectivity tile opens a settings screen; the pairs below show which field opens
        // which action.
        panel.controlPanel.wifiTile.performClick();
        assertEquals("android.settings.AIRPLANE_MODE_SETTINGS", nextAction());
        panel.controlPanel.bluetoothTile.performClick();
        assertEquals("android.settings.panel.action.INTERNET_CONNECTIVITY", nextAction());
        panel.controlPanel.hotspotTile.performClick();
        assertEquals("android.settings.panel.action.WIFI", nextAction());
        panel.controlPanel.rotationTile.performClick();
        assertEquals("android.settings.TETHER_SETTINGS", nextAction());
        // The Bluetooth permissions are granted before the tap that asks to enable the adapter.
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN");
        panel.controlPanel.locationTile.performClick();
        assertEquals("android.bluetooth.adapter.action.REQUEST_ENABLE", nextAction());
        // A device without Bluetooth: the tap does nothing.
        overlay.bluetoothAdapter = null;
        panel.controlPanel.locationTile.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());

        // The data tile flips master sync, and its icon is green #34C759 exactly when sync ends up
        // on.
        boolean sync = ContentResolver.getMasterSyncAutomatically();
        panel.controlPanel.dataTile.performClick();
        assertEquals(!sync, ContentResolver.getMasterSyncAutomatically());
        assertEquals(!sync, color(panel.controlPanel.dataTile.iconView) == Color.parseColor("#34C759"));

        // Mobile data is read off the main thread when the panel is pulled.
        Settings.Global.putInt(app.getContentResolver(), "mobile_data", 1);
        // onSlide(200f) starts the off-main-thread reads; await polls until the connectivity bar's
        // icon turns green from mobile_data 1.
        panel.onSlide(200f);
        await(() -> color(panel.connectivityBar.bluetoothIcon) == Color.parseColor("#34C759"));
    }

    @Test
    public void panelTilesActOnTheDevice() throws Exception {
        ControlCenterOverlay overlay = start(11);
        ControlCenterView panel = overlay.controlPanelView;
        // A ControlCallback made with 1 is used for taps throughout; sliders use one made with 3.
        ControlCallback tap = new ControlCallback(panel, 1);

        // Rotation lock
        Settings.System.putInt(app.getContentResolver(), "accelerometer_rotation", 1);
        // With rotation on and the panel slid, the tile's action writes accelerometer_rotation 0.
        panel.onSlide(200f);
        panel.autoRotateTile.performAction();
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), "accelerometer_rotation"));

        // Do not disturb
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        shadowOf(notifications).setNotificationPolicyAccessGranted(true);
        // onSelect marks the tile under the finger and onTap then acts on it; every tile tap in
        // these tests goes through this pair.
        panel.touchDownCallback.onSelect(panel.toggleTile);
        tap.onTap();
        // Turning Do not disturb on sets the filter to NONE and shows dndIcon on batterySaveTile.
        assertEquals(NotificationManager.INTERRUPTION_FILTER_NONE, notifications.getCurrentInterruptionFilter());
        assertEquals(View.VISIBLE, panel.batterySaveTile.dndIcon.getVisibility());

        // Brightness and volume sliders
        new ControlCallback(panel, 3).onValueChanged(panel.brightnessSlider, 40);
        // The slider value is a percentage of the maximum in integer math: with a maximum of 255,
        // 40 gives 255 * 40 / 100 = 102.
        assertEquals(ControlCenterView.getMaxBrightness(app) * 40 / 100,
                Settings.System.getInt(app.getContentResolver(), "screen_brightness"));
        notifications.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL);
        // Do not disturb is turned back off and its tile reset before the volume slider is moved.
        panel.toggleTile.setState(false, false);
        AudioManager audio = app.getSystemService(AudioManager.class);
        new ControlCallback(panel, 3).onValueChanged(panel.volumeSlider, 50);
        // Stream 3 is STREAM_MUSIC; 50 sets half its maximum, so a maximum of 15 gives 7.
        assertEquals(audio.getStreamMaxVolume(3) * 50 / 100, audio.getStreamVolume(3));

        // Screen timeout: the tile opens the picker, a choice is written
        panel.touchDownCallback.onSelect(panel.screenTimeoutTile);
        tap.onTap();
        // The picker is added to the panel as a child and stays there through rebuildLayout.
        assertTrue(panel.indexOfChild(panel.overlay) != -1);
        panel.rebuildLayout();
        assertTrue(panel.indexOfChild(panel.overlay) != -1);
        // The third row writes 60000 ms as screen_off_timeout, and the tile's value label reads
        // "1m".
        panel.timeLabel.rows[2].performClick();
        assertEquals(60000, Settings.System.getInt(app.getContentResolver(), "screen_off_timeout"));
        assertEquals("1m", panel.screenTimeoutTile.valueView.getText().toString());

        // Torch
        CameraManager cameras = app.getSystemService(CameraManager.class);
        // Camera "0" is registered so toggleTorch has a camera whose torch it can switch.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        panel.toggleTorch();
        assertTrue(shadowOf(cameras).getTorchMode("0"));

        // Launch tile and item tiles: an app found by package name, and a settings screen
        panel.launchAppTile.performAction();
        assertEquals(app.getPackageName(), shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        installLauncherApp("com.example.deskclock");
        // pendingAction 20 launches the app installed by installLauncherApp through its launcher
        // intent; 90 opens the system settings screen.
        overlay.pendingAction = 20;
        overlay.performAction();
        assertEquals("com.example.deskclock", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        overlay.pendingAction = 90;
        overlay.performAction();
        assertEquals("android.settings.SETTINGS", nextAction());
    }

    @Test
    public void cameraAndDisplayTilesOpenTheCameraAndTheDarkThemeScreen() {
        // arr_control lists the panel's items as JSON; types 4 and 10 become itemTiles 0 and 1.
        AppPrefs.getPrefs(app).edit().putString("arr_control", "[{\"type\":4},{\"type\":10}]").apply();
        ControlCenterOverlay overlay = start(11);
        overlay.showPanel();
        ControlCenterView panel = overlay.controlPanelView;
        panel.touchDownCallback.onSelect((items.ControlItemView) panel.itemTiles.get(1));
        new ControlCallback(panel, 1).onTap();
        assertEquals("android.settings.DARK_THEME_SETTINGS", nextAction());

        overlay.showPanel();
        panel.touchDownCallback.onSelect((items.ControlItemView) panel.itemTiles.get(0));
        new ControlCallback(panel, 1).onTap();
        // The camera launch is posted, so a second of looper time runs before the intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, nextAction());
        // With no camera app the handle's tap action shows the panel's toast.
        shadowOf(app).checkActivities(true);
        overlay.dispatchControlAction(30);
        assertEquals(app.getString(R.string.panel_app_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saverAndGpsIconsFollowTheirBroadcasts() {
        ControlCenterOverlay overlay = start(11);
        // Both states are set on the shadow services before their broadcasts; the idle delivers
        // them to the overlay.
        shadowOf(app.getSystemService(android.os.PowerManager.class)).setIsPowerSaveMode(true);
        app.sendBroadcast(new Intent("android.os.action.POWER_SAVE_MODE_CHANGED"));
        shadowOf(app.getSystemService(android.location.LocationManager.class)).setProviderEnabled("gps", true);
        app.sendBroadcast(new Intent("android.location.PROVIDERS_CHANGED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(overlay.controlPanelView.batterySaveTile.saveModeIcon.saver);
        assertEquals(View.VISIBLE, overlay.controlPanelView.batterySaveTile.gpsIndicator.getVisibility());
    }

    @Test
    public void playingSessionIsShownAndFollowed() {
        // The session's controller gets a package, volume, playing state and metadata, then is
        // made known to the session manager, where the service finds it.
        MediaSession session = new MediaSession(app, "player");
        MediaController controller = session.getController();
        shadowOf(controller).setPackageName(app.getPackageName());
        shadowOf(controller).setPlaybackInfo(PlaybackInfoBuilder.newBuilder().setMaxVolume(15).setCurrentVolume(7).build());
        shadowOf(controller).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 5000, 1f).build());
        shadowOf(controller).setMetadata(new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, "Song").putString(MediaMetadata.METADATA_KEY_ARTIST, "Band")
                .putLong(MediaMetadata.METADATA_KEY_DURATION, 200000).build());
        shadowOf((MediaSessionManager) app.getSystemService(Context.MEDIA_SESSION_SERVICE)).addController(controller);

        ControlCenterOverlay overlay = start(11);
        // Two seconds of looper time let the service pick up the controller and fill the panel's
        // music views.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(controller, service.mediaController);
        assertEquals("Song", overlay.controlPanelView.musicControl.primaryText.getText().toString());
        assertEquals("Band", overlay.controlPanelView.mediaControl.subtitleText.getText().toString());
        assertNotNull(overlay.controlPanelView.mediaControl.appNameText.getText());

        // The service registers mediaCallback on the controller, which is how later metadata
        // changes reach the panel.
        assertTrue(shadowOf(controller).getCallbacks().contains(service.mediaCallback));
        assertEquals(PlaybackState.STATE_PLAYING, overlay.controlPanelView.mediaControl.playState);

        // A metadata change with only a title updates the panel's primary text once the main
        // looper runs.
        shadowOf(controller).executeOnMetadataChanged(new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, "Next song").build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Next song", overlay.controlPanelView.musicControl.primaryText.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void nightShiftTintAndWallpaperBackground() throws Exception {
        // A wallpaper saved from the list (state_wall 3), a solid green image.
        File saved = new File(app.getFilesDir(), "saved.png");
        // A 40 by 80 solid green PNG in the app's files, whose centre pixel (20, 40) is checked
        // later.
        try (FileOutputStream out = new FileOutputStream(saved)) {
            Bitmap image = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888);
            image.eraseColor(Color.GREEN);
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The tint color is stored as is and read back unchanged from the night shift view's
        // ColorDrawable.
        AppPrefs.getPrefs(app).edit().putBoolean("night_shift", true).putInt("color_night_shift", 0x40ff0000)
                .putInt("wallpaper_ct", 1).putInt("state_wall", 3).putString("wallpaper_api", saved.getPath())
                .putBoolean("ena_blur", true).apply();
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        ControlCenterOverlay overlay = start(11);
        assertTrue(windows().contains(overlay.nightShiftView));
        assertEquals(0x40ff0000, ((android.graphics.drawable.ColorDrawable) overlay.nightShiftView.getBackground()).getColor());

        // The blur background gets a BitmapDrawable only after the background load, so await polls
        // for it before the pixel check.
        await(() -> overlay.controlPanelView.blurBackground.getDrawable() instanceof BitmapDrawable);
        assertEquals(Color.GREEN, overlay.wallpaperBitmap.getPixel(20, 40));

        AppPrefs.getPrefs(app).edit().putBoolean("night_shift", false).apply();
        // updateNightShift reads the preference again and detaches the tint window when it is off.
        overlay.updateNightShift();
        assertFalse(windows().contains(overlay.nightShiftView));
    }

    @Test
    public void panelTextsFollowTheAppLanguage() {
        ControlCenterOverlay overlay = start(11);
        // The language is changed after the start; showPanel applies it, so the service's
        // resources switch to French and the tile title matches service.getString.
        AppPrefs.getPrefs(app).edit().putString("language_selected", "fr_FR").apply();
        overlay.showPanel();
        assertEquals("fr_FR", overlay.currentLocale);
        assertEquals("fr", service.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(service.getString(R.string.panel_airplane), overlay.controlPanelView.controlPanel.wifiTile.titleView.getText().toString());
    }

    @Test
    public void musicButtonsReachThePlayingSession() throws Exception {
        MediaSession session = new MediaSession(app, "player");
        MediaController controller = session.getController();
        shadowOf(controller).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build());
        shadowOf((MediaSessionManager) app.getSystemService(Context.MEDIA_SESSION_SERVICE)).addController(controller);
        ControlCenterView panel = start(11).controlPanelView;
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        // Robolectric's session binder drops transport commands: a stand-in binder records what reaches the session.
        List<String> sent = new java.util.ArrayList<>();
        // The proxy implements ISessionController, records each method name called on it and
        // returns null for all of them.
        Class<?> binder = Class.forName("android.media.session.ISessionController");
        ReflectionHelpers.setField(controller, "mSessionBinder", java.lang.reflect.Proxy.newProxyInstance(
                binder.getClassLoader(), new Class<?>[] {binder}, (proxy, method, args) -> {
                    sent.add(method.getName());
                    return null;
                }));
        // For each button id a down event on that button comes before the select and tap, so the
        // tap acts on the button last touched; 11, 110 and 12 give previous, pause and next.
        for (int button : new int[] {11, 110, 12}) {
            panel.musicControl.findViewById(button).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
            panel.touchDownCallback.onSelect(panel.musicControl);
            new ControlCallback(panel, 1).onTap();
        }
        assertEquals(java.util.Arrays.asList("previous", "pause", "next"), sent);

        // Without notification access a tap on the music tile asks for it.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        panel.touchDownCallback.onSelect(panel.musicControl);
        new ControlCallback(panel, 1).onTap();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, nextAction());
    }

    @Test
    public void scheduledNightShiftFollowsItsWindow() {
        // The window runs from one hour before now to one hour after, so the tint is on at start.
        long now = System.currentTimeMillis(), hour = 3600000L;
        AppPrefs.getPrefs(app).edit().putBoolean("scheduled", true)
                .putLong("time_start", now - hour).putLong("time_end", now + hour).apply();
        ControlCenterOverlay overlay = start(11);
        assertTrue(windows().contains(overlay.nightShiftView));

        // Out of the window, the next screen-on check removes the tint.
        AppPrefs.getPrefs(app).edit().putLong("time_start", now + hour).putLong("time_end", now + 2 * hour).apply();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(windows().contains(overlay.nightShiftView));
    }

    @Test
    public void customViewsOfOtherScreensToggleScrollAndLayOut() {
        LayoutInflater inflater = LayoutInflater.from(app);
        // The home screen's switch: a toggle flips it, tells its listener and shows the "on" icon.
        CustomSwitch vibration = inflater.inflate(R.layout.activity_setting, null).findViewById(R.id.switch_vibration);
        boolean[] told = new boolean[1];
        vibration.setChecked(false);
        vibration.setOnCheckedChange(on -> told[0] = on);
        vibration.toggle();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // One second of looper time lets the switch finish its change before its state and icons
        // are checked.
        assertTrue(vibration.checked && told[0]);
        assertEquals(View.VISIBLE, vibration.onIcon.getVisibility());
        assertEquals(View.INVISIBLE, vibration.offIcon.getVisibility());

        // The position screen's scroll view: a drag on a seek bar stays with the bar, a drag elsewhere scrolls.
        CustomScrollView scroll = inflater.inflate(R.layout.activity_position, null).findViewById(R.id.scroll_view);
        LinearLayout page = new LinearLayout(app);
        page.setOrientation(LinearLayout.VERTICAL);
        // The seek bar is given the scroll view, which lets a drag on the bar stay with the bar.
        SeekBarView bar = new SeekBarView(app);
        bar.setCustomScrollView(scroll);
        page.addView(bar, -1, 100);
        View rest = new View(app);
        rest.setClickable(true);
        page.addView(rest, -1, 5000);
        scroll.addView(page);
        // Laid out 1080 by 1000 over a 5100 px page, the scroll view has room to scroll.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1080, 1000);
        // A drag from y 50 starts on the 100 px bar, so the view does not scroll.
        drag(scroll, 50);
        assertEquals(0, scroll.getScrollY());
        // A down then a cancel ends any gesture the bar still holds, so the next drag starts
        // fresh.
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 50, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 500, 50, 0));
        // A drag from y 600 starts on the clickable area below the bar, so the view scrolls.
        drag(scroll, 600);
        assertTrue(scroll.getScrollY() > 0);

        // The recorder list's row: icon, label and check side by side, the check on the saved app.
        AppPrefs.getPrefs(app).edit().putString("recorder_app", "com.example.recorder").apply();
        // Inflating with a FrameLayout parent, unattached, gives the row its layout parameters.
        LayoutCustomControl row = inflater.inflate(R.layout.row_app, new FrameLayout(app), false).findViewById(R.id.app_control);
        ItemIcon item = new ItemIcon("com.example.recorder", "Main", "Recorder", null);
        row.setApp(item);
        // The check follows the recorder_app preference, which names this item's package.
        row.setChecked(item);
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, 1080, row.getMeasuredHeight());
        assertEquals("Recorder", row.labelView.getText().toString());
        assertTrue(row.checkIcon.isSelected());
        // Icon, label and check lie left to right without overlap, and the check ends within the
        // 1080 px row.
        assertTrue(row.iconView.getRight() <= row.labelView.getLeft() && row.labelView.getLeft() < row.labelView.getRight()
                && row.labelView.getRight() <= row.checkIcon.getLeft() && row.checkIcon.getRight() <= 1080);
    }

    /**
     * A down at y, five moves 60 px up at 20 ms steps, then an up 300 px above the start: from 600
     * the moves reach 540 to 300.
     */
    private static void drag(View view, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, y, 0));
        for (int step = 1; step <= 5; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, step * 20, MotionEvent.ACTION_MOVE, 500, y - step * 60, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 120, MotionEvent.ACTION_UP, 500, y - 300, 0));
    }

    /**
     * Installs the package and a launcher match for it, so a launch intent looked up by package
     * resolves to the activity pkg + ".Main".
     */
    private void installLauncherApp(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        android.content.pm.ResolveInfo resolve = new android.content.pm.ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = pkg;
        resolve.activityInfo.name = pkg + ".Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(main, resolve);
    }
}
