/*
 * Runs the floating control center from the notification service. It adds, moves and removes four
 * overlay windows through WindowManager: an edge handle, a first-run tooltip, the full control
 * panel and a night shift tint. The constructor reads stored sizes, colour, side and language,
 * builds the views, routes their touches to GestureActions and ControlDispatcher callbacks, sets
 * the window parameters, and registers a broadcast receiver and a brightness observer. Handle
 * gestures arrive as codes in dispatchControlAction, and performAction closes the panel and then
 * runs any launch queued in pendingAction. The flags isPanelShown, isEdgeHandleAttached and
 * isNightShiftShown record what is on screen and gate most addView and removeView calls.
 */
package app.controlcenter;

import android.animation.ObjectAnimator;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.tools.control.center.simplecontrol.ios26.service.NotificationService;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

import app.ui.DispatchReceiver;
import app.language.LanguageInfo;
import app.controlcenter2.ControlCenterView;
import app.controlcenter.position.ControlDispatcher;
import app.controlcenter.position.EdgeHighlightView;
import app.controlcenter.position.TooltipLayout;
import app.music.controls.MediaControlView;
import app.music.controls.MusicControlView;
import control.tile.ControlResultTile;
import control.tile.ScreenTimeoutTile;
import controlcenter.ConnectivityToggleBar;
import controlcenter.ControlCenterPanel;
import app.nightshift.NightShiftView;
import app.observer.BrightnessObserver;
import helpers.ContextHelper;
import androidx.core.content.ContextCompat;
import app.wallpaper.WallpaperLoader;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import com.tools.control.center.simplecontrol.ios26.R;
import android.view.Gravity;
import android.graphics.PixelFormat;

public final class ControlCenterOverlay {
    /**
     * Length of the handle along its edge, from index 0 of AppPrefs.getEdgeMetrics, refreshed by
     * updateLayout.
     */
    public int panelWidth;
    /**
     * Launch code that performAction runs after it closes the panel. -1000 opens the activity
     * named by activityPackageName and activityClassName, and 20, 30, 40, 70, 80, 90 and 110 open
     * other apps or screens. performAction resets it to 0, which matches none of them.
     */
    public int pendingAction;
    /**
     * Set when showPanel starts adding the panel window and cleared when performAction removes it.
     * showPanel returns early while it is set.
     */
    public boolean isPanelShown;
    /**
     * Set when updateNightShift adds the tint window and cleared when it removes it again.
     */
    public boolean isNightShiftShown;
    /**
     * Set by addEdgeHandle and cleared by hideViews. updateLayout pushes new layout values to the
     * window only while this is true and the view is attached.
     */
    public boolean isEdgeHandleAttached;
    /**
     * Panel background decoded by decodeWallpaper on the loader thread. It is replaced only when
     * that call gets mode 1.
     */
    public Bitmap wallpaperBitmap;
    public String activityClassName;
    /**
     * Position along a side edge in percent, read from location_view with 50 as default.
     * updateLayout uses it only to place a vertical handle when no explicit position is stored.
     */
    public int locationPercent;
    public String activityPackageName;
    public boolean isTouchEnabled;
    /**
     * Text form of the locale last applied to the service resources. showPanel compares it with
     * the chosen language to decide whether the panel strings must be reloaded.
     */
    public String currentLocale = "";
    public final NotificationService service;
    public final DispatchReceiver screenStateReceiver;
    public final BrightnessObserver brightnessObserver;
    public final GestureActions controlListener;
    public final WindowManager windowManager;
    /**
     * Despite its name this holds the handle thickness, index 1 of the edge metrics. updateLayout
     * compares it with fresh metrics to detect a size change.
     */
    public int panelHeight;
    /**
     * Handle colour, index 2 of the edge metrics.
     */
    public int barColor;
    /**
     * Side the handle sits on, from orientation_view. 1 and 2 give a horizontal strip at the top
     * and at the bottom. 3 gives a vertical strip on the start edge. Any other value, including
     * the default 4, gives a vertical strip on the end edge.
     */
    public int orientation;
    public final ControlCenterView controlPanelView;
    public final EdgeHighlightView edgeHandleView;
    public final TooltipLayout tooltipView;
    /**
     * Window parameters for the handle. updateLayout rewrites their gravity, size and y offset
     * whenever it runs.
     */
    public final WindowManager.LayoutParams sidebarLayoutParams;
    public final WindowManager.LayoutParams tooltipLayoutParams;
    public final WindowManager.LayoutParams panelLayoutParams;
    public final WindowManager.LayoutParams nightShiftLayoutParams;
    public BluetoothAdapter bluetoothAdapter;
    public WifiManager wifiManager;
    public AudioManager audioManager;
    public final NightShiftView nightShiftView;

    /**
     * The steps run in a fixed order. The chosen locale is applied to the service resources before
     * any view is built, so strings loaded afterwards come from that language. The layout params
     * must exist before updateLayout runs near the end.
     */
    public ControlCenterOverlay(final NotificationService service, final ControlDispatcher controlResult, final TorchState torchState) {
        this.service = service;
        // Registered further down for the airplane mode, Wi-Fi, Bluetooth and hotspot state
        // broadcasts.
        this.screenStateReceiver = new DispatchReceiver(this, 9);

        final Handler handler1 = new Handler();
        this.brightnessObserver = new BrightnessObserver(this, handler1, 2);
        // Watches only the screen_brightness setting URI itself, because descendant notification
        // is off.
        service.getContentResolver().registerContentObserver(Settings.System.getUriFor("screen_brightness"), false, this.brightnessObserver);
        this.controlListener = new GestureActions(this);
        this.windowManager = (WindowManager) service.getSystemService("window");
        // The width and height stored under width_s and height_s become the size of the panel,
        // tooltip and night shift windows. Both are 0 when they were never saved.
        final int widthSize = service.getSharedPreferences("sharedpreferences", 0).getInt("width_s", 0);
        final int heightSize = service.getSharedPreferences("sharedpreferences", 0).getInt("height_s", 0);
        final int notiSize = service.getSharedPreferences("sharedpreferences", 0).getInt("noti_s", 0);
        // Index 0 sets the handle's length along its edge, index 1 its thickness and index 2 its
        // colour.
        final int[] metrics = AppPrefs.getEdgeMetrics(service);
        this.panelHeight = metrics[1];
        this.barColor = metrics[2];
        this.orientation = service.getSharedPreferences("sharedpreferences", 0).getInt("orientation_view", 4);

        final LanguageInfo languageInfo = AppPrefs.getChosenLanguage(service, true);
        final String language = languageInfo.language;
        final String country = languageInfo.country;
        // The locale is built from the language the user picked. It becomes both the process
        // default and the resource configuration.
        final Locale locale = new Locale(language, country);
        Locale.setDefault(locale);
        final Resources resources = service.getResources();
        final Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        // Stored in toString form, for example fr_FR for language fr and country FR. This matches
        // the String.valueOf comparison in showPanel.
        this.currentLocale = locale.toString();

        this.controlPanelView = new ControlCenterView(service);
        // The panel callback and result tile share one GestureActions, and the connectivity
        // buttons get another. Both are separate from controlListener, which serves the handle and
        // tooltip. All three are constructed with this overlay.
        final GestureActions gestureActions = new GestureActions(this);
        final GestureActions gestureActions2 = new GestureActions(this);
        this.controlPanelView.controlCallback = gestureActions;
        this.controlPanelView.torch = torchState;
        this.controlPanelView.connectivityBar.setConnectClickResult(gestureActions2);
        this.controlPanelView.controlPanel.setConnectClickResult(gestureActions2);
        this.controlPanelView.musicControl.setMusicControlResult(controlResult);
        this.controlPanelView.mediaControl.setMusicControlResult(controlResult);
        final ControlResultTile resultTile = this.controlPanelView.controlResultTile;
        if (resultTile != null) {
            resultTile.setControlResult(gestureActions);
        }
        // First pass at showing airplane, Wi-Fi, Bluetooth and volume state. Any exception is
        // swallowed. The same sync runs again further down, once the Bluetooth, Wi-Fi and audio
        // services have been looked up.
        try {
            final ControlCenterView panelView = this.controlPanelView;
            final BluetoothAdapter q = this.bluetoothAdapter;
            final WifiManager w = this.wifiManager;
            final AudioManager a = panelView.audioManager = this.audioManager;
            boolean airplaneMode;
            try {
                // A missing airplane_mode_on setting counts as off.
                airplaneMode = Settings.System.getInt(panelView.getContext().getContentResolver(), "airplane_mode_on") == 1;
            }
            catch (final Settings.SettingNotFoundException ex) {
                airplaneMode = false;
            }
            final ConnectivityToggleBar toggleBar = panelView.connectivityBar;
            toggleBar.setIconBackground(toggleBar.wifiIcon, airplaneMode, Color.parseColor("#FF9500"));
            final ControlCenterPanel panel = panelView.controlPanel;
            final int parseColor = Color.parseColor("#FF9500");
            panel.wifiTile.setIconState(parseColor, airplaneMode);
            panelView.updateWifiState(w);
            panelView.updateBluetoothState(q);
            // Stream 3 is AudioManager.STREAM_MUSIC, so the panel starts from the media volume
            // level.
            panelView.setVolume(a.getStreamVolume(3));
        }
        catch (final Exception ex) {
        }
        // Touches on the handle are turned into gestures for controlListener.
        final TouchGestureHandler gestureHandler = new TouchGestureHandler(service, this.controlListener);
        this.edgeHandleView = new EdgeHighlightView(service);
        this.edgeHandleView.setColor(this.barColor);
        this.edgeHandleView.setOnTouchListener(gestureHandler);

        final NotificationService tooltipContext = this.service;
        final GestureActions listener = this.controlListener;
        final TooltipLayout tooltip = new TooltipLayout(tooltipContext, null, 0, 0);
        // Clears the tooltip layout and detaches it from any parent before inflating. Failures
        // here are ignored.
        try {
            tooltip.removeAllViews();
            if (tooltip.getParent() != null) {
                ((ViewGroup) tooltip.getParent()).removeView(tooltip);
            }
        }
        catch (final Throwable ex) {
        }
        // With attachToRoot set, inflate returns the tooltip layout itself, so the lookups below
        // search its new children.
        final View tooltipContent = LayoutInflater.from(tooltipContext).inflate(R.layout.layout_tooltip, tooltip, true);
        tooltip.tooltipFirst = (ConstraintLayout) tooltipContent.findViewById(R.id.tooltip_swipe_area);
        tooltip.tooltipSecond = (ConstraintLayout) tooltipContent.findViewById(R.id.tooltip_close_area);
        tooltip.showTooltipIfNeeded(tooltipContext);
        final LottieAnimationView swipeAnimation = tooltipContent.findViewById(R.id.tooltip_swipe_animation);
        // The first hint animation is turned 270 degrees, while the second keeps its natural
        // direction.
        swipeAnimation.setRotation(270.0f);
        swipeAnimation.setAnimation(R.raw.swipe_hint);
        // A repeat count of -1 loops the Lottie animation without end.
        swipeAnimation.setRepeatCount(-1);
        swipeAnimation.playAnimation();
        final ImageView horizontalArrow = tooltipContent.findViewById(R.id.tooltip_arrow_horizontal);
        final ImageView verticalArrow = tooltipContent.findViewById(R.id.tooltip_arrow_vertical);
        final LottieAnimationView secondAnimation = tooltipContent.findViewById(R.id.tooltip_close_animation);
        secondAnimation.setAnimation(R.raw.swipe_hint);
        secondAnimation.setRepeatCount(-1);
        secondAnimation.playAnimation();
        // Both arrows bounce forever, because repeat mode 2 is ValueAnimator.REVERSE. The
        // horizontal arrow slides from 100 to 0 pixels and back, 500 ms each way. The vertical one
        // swings between 50 and -50.
        final ObjectAnimator horizontalAnimator = ObjectAnimator.ofFloat(horizontalArrow, "translationX", 100.0f, 0.0f);
        horizontalAnimator.setDuration(500L);
        horizontalAnimator.setRepeatCount(-1);
        horizontalAnimator.setRepeatMode(2);
        horizontalAnimator.start();
        final ObjectAnimator verticalAnimator = ObjectAnimator.ofFloat(verticalArrow, "translationY", 50.0f, -50.0f);
        verticalAnimator.setDuration(500L);
        verticalAnimator.setRepeatCount(-1);
        verticalAnimator.setRepeatMode(2);
        verticalAnimator.start();
        if (listener != null) {
            // Swipes in the first tooltip area reach the same gesture listener as the handle.
            tooltip.tooltipFirst.setOnTouchListener(new TouchGestureHandler(tooltipContext, listener));
            tooltip.showTooltipIfNeeded(tooltipContext);
        }
        // Touches in the close area go to a ControlDispatcher that wraps the tooltip, not to this
        // overlay's listener.
        final ControlDispatcher closeDispatcher = new ControlDispatcher(tooltip, 0);
        tooltip.tooltipSecond.setOnTouchListener(new TouchGestureHandler(tooltipContext, closeDispatcher));
        this.tooltipView = tooltip;

        this.sidebarLayoutParams = new WindowManager.LayoutParams();
        this.tooltipLayoutParams = new WindowManager.LayoutParams();
        this.panelLayoutParams = new WindowManager.LayoutParams();
        this.nightShiftLayoutParams = new WindowManager.LayoutParams();
        final int sdkInt = Build.VERSION.SDK_INT;
        // From API 26, overlay windows must use TYPE_APPLICATION_OVERLAY, while earlier releases
        // use TYPE_PHONE. The flag values differ per window and per branch.
        if (sdkInt >= 26) {
            this.sidebarLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            this.panelLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            this.tooltipLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            this.nightShiftLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            this.sidebarLayoutParams.flags = 808;
            this.panelLayoutParams.flags = 1824;
            this.tooltipLayoutParams.flags = 1824;
            this.nightShiftLayoutParams.flags = 792;
        }
        else {
            this.sidebarLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            this.panelLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            this.tooltipLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            this.nightShiftLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            this.sidebarLayoutParams.flags = 71304992;
            this.panelLayoutParams.flags = 71304992;
            this.tooltipLayoutParams.flags = 71304992;
            this.nightShiftLayoutParams.flags = 71304960 | 24;
        }
        final WindowManager.LayoutParams layoutParams3 = this.nightShiftLayoutParams;
        // The tint window spans the stored width and height, starting from the top-left corner.
        layoutParams3.format = PixelFormat.TRANSLUCENT;
        layoutParams3.x = 0;
        layoutParams3.y = 0;
        final int width2 = widthSize;
        layoutParams3.width = width2;
        final int height = heightSize;
        layoutParams3.height = height;
        layoutParams3.gravity = Gravity.TOP | Gravity.START;
        this.sidebarLayoutParams.format = PixelFormat.TRANSLUCENT;
        this.sidebarLayoutParams.gravity = Gravity.TOP | Gravity.END;
        this.sidebarLayoutParams.width = metrics[0];
        this.sidebarLayoutParams.height = metrics[1] * 2;
        this.tooltipLayoutParams.width = width2;
        this.tooltipLayoutParams.height = height;
        this.tooltipLayoutParams.gravity = Gravity.TOP | Gravity.START;
        this.tooltipLayoutParams.format = PixelFormat.TRANSLUCENT;
        this.panelLayoutParams.width = width2;
        this.panelLayoutParams.height = height;
        this.panelLayoutParams.gravity = Gravity.TOP | Gravity.START;
        this.panelLayoutParams.format = PixelFormat.TRANSLUCENT;
        // barColor was just read from the same metrics, so this call leaves the color as is. It
        // recomputes the sidebar gravity, size and offset from the stored orientation,
        // so the sidebar values above are only initial ones.
        this.updateLayout();
        // Connectivity broadcasts that screenStateReceiver handles while the overlay lives.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.AIRPLANE_MODE");
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED");
        final Context context = this.service;
        final BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService("bluetooth");
        // From API 31 the adapter comes from BluetoothManager, because
        // BluetoothAdapter.getDefaultAdapter is deprecated there.
        this.bluetoothAdapter = sdkInt >= 31 ? bluetoothManager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
        this.audioManager = (AudioManager) context.getSystemService("audio");
        service.registerReceiver(this.screenStateReceiver, intentFilter);
        // Second state sync, now with the services set. The panel's audioManager and its Wi-Fi,
        // Bluetooth and volume displays get real values. This pass is not wrapped in a try.
        final ControlCenterView controlCenterView = this.controlPanelView;
        final BluetoothAdapter amBluetoothAdapter = this.bluetoothAdapter;
        final WifiManager amWifiManager = this.wifiManager;
        final AudioManager a2 = controlCenterView.audioManager = this.audioManager;
        boolean boolAirplaneMode;
        try {
            boolAirplaneMode = Settings.System.getInt(controlCenterView.getContext().getContentResolver(), "airplane_mode_on") == 1;
        }
        catch (final Settings.SettingNotFoundException ex) {
            boolAirplaneMode = false;
        }
        final ConnectivityToggleBar connectivityBar = controlCenterView.connectivityBar;
        connectivityBar.setIconBackground(connectivityBar.wifiIcon, boolAirplaneMode, Color.parseColor("#FF9500"));
        final ControlCenterPanel controlCenterPanel = controlCenterView.controlPanel;
        final int parseColor2 = Color.parseColor("#FF9500");
        controlCenterPanel.wifiTile.setIconState(parseColor2, boolAirplaneMode);
        controlCenterView.updateWifiState(amWifiManager);
        controlCenterView.updateBluetoothState(amBluetoothAdapter);
        controlCenterView.setVolume(a2.getStreamVolume(3));
        // The tint colour comes from color_night_shift, with a built-in default. updateNightShift
        // applies it again each time it runs.
        final NightShiftView viewNightShift = new NightShiftView(service);
        viewNightShift.setBackgroundColor(AppPrefs.getPrefs(viewNightShift.getContext()).getInt("color_night_shift", Color.parseColor("#40ffd925")));
        this.nightShiftView = viewNightShift;
        this.nightShiftView.setNightShiftResult(new PanelTouchListener(this));
        // Adds the tint window now if night shift is on or the schedule covers the current time.
        this.updateNightShift();
        // A result of 0 is PackageManager.PERMISSION_GRANTED. Without read access to storage, the
        // constructor skips the wallpaper load.
        if (ContextCompat.checkSelfPermission(this.service, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            this.loadWallpaper();
        }
        this.controlPanelView.setSystemUiVisibility(4871);
    }


    /**
     * Adds the panel window once, so repeated calls while it is shown do nothing. Before adding
     * it, any language change since the last apply is pushed to the resources and the titles that
     * depend on it are reloaded.
     */
    public final void showPanel() {
        if (this.isPanelShown) {
            return;
        }

        final Context context2 = this.service;

        final LanguageInfo locale = AppPrefs.getChosenLanguage(context2, true);
        // Compares text forms, so only a change of language or country triggers the reload.
        if (!String.valueOf(new Locale(locale.language, locale.country)).equals(this.currentLocale)) {
            final LanguageInfo locale1 = AppPrefs.getChosenLanguage(context2, true);
            final Locale locale2 = new Locale(locale1.language, locale1.country);
            Locale.setDefault(locale2);
            final Resources resources3 = context2.getResources();
            final Configuration configuration3 = resources3.getConfiguration();
            configuration3.setLocale(locale2);
            resources3.updateConfiguration(configuration3, resources3.getDisplayMetrics());
            this.currentLocale = locale2.toString();
            final ControlCenterView controlCenterView4 = this.controlPanelView;
            // These are an index into controlViews and a count of matched views. Because matches
            // are counted rather than kinds, two MusicControlView entries also end the scan.
            int n26 = 0;
            int n27 = 0;
            // Only the music view and the screen timeout tile carry translated titles
            while (n26 < controlCenterView4.controlViews.size() && n27 != 2) {
                if (controlCenterView4.controlViews.get(n26) instanceof MusicControlView) {
                    final MusicControlView musicControlView = (MusicControlView) controlCenterView4.controlViews.get(n26);
                    // Only a music view still showing its default title is touched, so a real
                    // track title stays.
                    if (musicControlView.isDefaultTitle) {
                        final TextView titleView = musicControlView.secondaryText;
                        if (titleView != null) {
                            titleView.setText(musicControlView.title = context2.getResources().getString(R.string.panel_not_playing));
                        }
                    }
                    ++n27;
                }
                if (controlCenterView4.controlViews.get(n26) instanceof ScreenTimeoutTile) {
                    final TextView h7 = ((ScreenTimeoutTile) controlCenterView4.controlViews.get(n26)).titleView;
                    if (h7 != null) {
                        h7.setText(context2.getResources().getString(R.string.panel_screen_timeout));
                    }
                    ++n27;
                }
                ++n26;
            }
            // The fixed connectivity tiles and the media view take their titles again from the new
            // resources.
            final ControlCenterPanel controlCenterPanel2 = controlCenterView4.controlPanel;
            controlCenterPanel2.wifiTile.setTitle(context2.getResources().getString(R.string.panel_airplane));
            controlCenterPanel2.bluetoothTile.setTitle(context2.getResources().getString(R.string.panel_mobile_data));
            controlCenterPanel2.locationTile.setTitle(context2.getResources().getString(R.string.panel_bluetooth));
            controlCenterPanel2.dataTile.setTitle(context2.getResources().getString(R.string.panel_sync));
            controlCenterPanel2.hotspotTile.setTitle(context2.getResources().getString(R.string.panel_wifi));
            controlCenterPanel2.rotationTile.setTitle(context2.getResources().getString(R.string.panel_hotspot));
            final MediaControlView q2 = controlCenterView4.mediaControl;
            if (q2.isDefaultTitle) {
                q2.titleText.setText(context2.getResources().getString(R.string.panel_not_playing));
            }
        }

        this.isPanelShown = true;
        // Visibility 0 is View.VISIBLE. performAction sets 8, View.GONE, when it closes the panel.
        this.controlPanelView.setVisibility(0);
        try {
            this.windowManager.addView(this.controlPanelView, this.panelLayoutParams);
            // The tooltip window is removed as soon as the panel is up.
            this.hideTooltip();
            // When the first tooltip has been shown but the second has not, OverlayAddTask runs
            // 500 ms later on this thread's looper.
            if (!AppPrefs.getPrefs(context2).getBoolean("add_tooltip_second", false) && AppPrefs.getPrefs(context2).getBoolean("add_tooltip_first", false)) {
                final Handler handler = new Handler();
                final long delay = 500L;
                handler.postDelayed(new OverlayAddTask(this, 0), delay);
            }
        }
        catch (final Exception ex) {
        }
    }

    /**
     * Adds the handle window once, until hideViews removes it. The first time ever, the tooltip
     * window is added too and add_tooltip_first is stored, so later attaches skip it.
     * add_view_start records that the handle is on screen.
     */
    public final void addEdgeHandle() {
        final NotificationService amContext = this.service;
        final WindowManager amWindowManager = this.windowManager;

        if (!this.isEdgeHandleAttached) {
            this.isEdgeHandleAttached = true;
            try {
                amWindowManager.addView(this.edgeHandleView, this.sidebarLayoutParams);
                if (!AppPrefs.getPrefs(amContext).getBoolean("add_tooltip_first", false)) {
                    try {
                        // The inner catch lets the flag writes run even if only the tooltip add
                        // fails.
                        amWindowManager.addView(this.tooltipView, this.tooltipLayoutParams);
                    }
                    catch (final Exception ex) {
                    }
                    AppPrefs.getPrefs(amContext).edit().putBoolean("add_tooltip_first", true).apply();
                }
                AppPrefs.getPrefs(amContext).edit().putBoolean("add_view_start", true).apply();
            }
            catch (final Exception ex2) {
            }
        }
    }

    /**
     * Rereads colour, size, side and position from preferences and applies them to the handle. It
     * is called by the constructor, refreshViews and updateSettings.
     */
    public final void updateLayout() {
        final Context context0 = this.service;
        final int[] metrics = AppPrefs.getEdgeMetrics(context0);
        final EdgeHighlightView edgeV = this.edgeHandleView;

        // A color change is applied first. Position and size are then recomputed below.
        if (this.barColor != metrics[2]) {
            final int newColor = metrics[2];
            this.barColor = newColor;
            edgeV.setColor(newColor);
        }

        final Point point1 = new Point();
        final WindowManager wManager = this.windowManager;
        // getRealSize includes the system bar areas, so vertical placement uses the full display
        // height.
        wManager.getDefaultDisplay().getRealSize(point1);
        this.locationPercent = context0.getSharedPreferences("sharedpreferences", 0).getInt("location_view", 50);
        final int newOrientation = AppPrefs.getPrefs(context0).getInt("orientation_view", 4);
        // True when the thickness or the side changed. That needs a redraw of the handle, not only
        // a new window layout.
        final boolean sizeChanged = !(this.panelHeight == metrics[1] && newOrientation == this.orientation);

        this.orientation = newOrientation;
        this.panelHeight = metrics[1];
        this.panelWidth = metrics[0];
        edgeV.setPosition(newOrientation);

        final WindowManager.LayoutParams sidebarLayoutParams = this.sidebarLayoutParams;
        final int n5 = this.orientation;
        // Horizontal strip at the top right. Its width comes from index 0, its height is twice the
        // thickness plus 5, and y comes from the stored top offset.
        if (n5 == 1) {
            sidebarLayoutParams.gravity = Gravity.TOP | Gravity.END;
            sidebarLayoutParams.width = metrics[0];
            sidebarLayoutParams.height = metrics[1] * 2 + 5;
            sidebarLayoutParams.y = AppPrefs.getTopOffset(context0);
        }
        else if (n5 == 3) {
            // Vertical strip on the start edge. Example: a 2400 px tall display, length 300 and
            // location 50 give (2400 - 300) * 50 / 100 = 1050 as the default y. A stored
            // position_with_vertical wins over it. Multiplying before dividing keeps integer
            // precision.
            sidebarLayoutParams.gravity = Gravity.TOP | Gravity.START;
            sidebarLayoutParams.width = metrics[1] * 2 + 5;
            sidebarLayoutParams.height = metrics[0];
            final int defaultY = (point1.y - sidebarLayoutParams.height) * this.locationPercent / 100;
            sidebarLayoutParams.y = AppPrefs.getPrefs(context0).getInt("position_with_vertical", defaultY);
        }
        else if (n5 == 2) {
            // Horizontal strip at the bottom right, resting on the bottom edge with no offset.
            sidebarLayoutParams.gravity = Gravity.BOTTOM | Gravity.END;
            sidebarLayoutParams.width = metrics[0];
            sidebarLayoutParams.height = metrics[1] * 2 + 5;
            sidebarLayoutParams.y = 0;
        }
        else {
            // Any other orientation value, including the default 4, puts a vertical strip on the
            // end edge, placed the same way as the start-edge case.
            sidebarLayoutParams.gravity = Gravity.TOP | Gravity.END;
            sidebarLayoutParams.width = metrics[1] * 2 + 5;
            sidebarLayoutParams.height = metrics[0];
            final int defaultY = (point1.y - sidebarLayoutParams.height) * this.locationPercent / 100;
            sidebarLayoutParams.y = AppPrefs.getPrefs(context0).getInt("position_with_vertical", defaultY);
        }

        // updateViewLayout throws for a view the window manager does not hold, hence both checks.
        // Changes made while detached still reach the window, because addEdgeHandle passes these
        // same params.
        if (this.isEdgeHandleAttached && edgeV.isAttachedToWindow()) {
            try {
                wManager.updateViewLayout(edgeV, sidebarLayoutParams);
                if (sizeChanged) {
                    // The view's own thickness is refreshed from the metrics, and the view is
                    // redrawn.
                    edgeV.edgeThickness = AppPrefs.getEdgeMetrics(edgeV.getContext())[1];
                    edgeV.invalidate();
                }
            }
            catch (final Exception ex) {
            }
        }
    }


    /**
     * Decoding runs on a new thread. The Handler binds to the calling thread's Looper, so this
     * must run on a thread that has one, and WallpaperCallback gets the result there. The mode
     * comes from wallpaper_ct, with 1 as default.
     */
    public final void loadWallpaper() {
        final int picpos = AppPrefs.getPrefs(this.service).getInt("wallpaper_ct", 1);
        final Handler handler = new Handler(new WallpaperCallback(this, picpos));
        new Thread(new WallpaperLoader(this, picpos, handler)).start();
    }

    /**
     * Runs on the loader thread. Only mode 1 decodes anything. Every call ends by sending message
     * 1 to the handler, so the callback fires even when wallpaperBitmap was left as it was.
     */
    public final void decodeWallpaper(final int n, final Handler handler) {
        final Context context = this.service;
        final SharedPreferences instance = AppPrefs.getPrefs(context);
        final boolean blurEnabled = instance.getBoolean("ena_blur", true);
        final BitmapFactory.Options options0 = new BitmapFactory.Options();
        // A sample size of 4 decodes a quarter of the width and height, which is one sixteenth of
        // the pixels. It applies only to the unblurred bundled image.
        options0.inSampleSize = 4;
        if (n == 1) {
            Bitmap bitmap1;
            String f1 = "";
            // state_wall 4 selects the custom image path, and 3, the default, selects the device
            // wallpaper path. Any other value leaves the path empty, which falls back to the
            // bundled default_wallpaper.
            if (AppPrefs.getPrefs(context).getInt("state_wall", 3) == 4) {
                f1 = AppPrefs.getCustomWallpaperPath(context);
            }
            else if (AppPrefs.getPrefs(context).getInt("state_wall", 3) == 3) {
                f1 = AppPrefs.getDeviceWallpaperPath(context);
            }

            if (f1.isEmpty()) {
                if (!blurEnabled)
                    bitmap1 = BitmapFactory.decodeResource(context.getResources(),
                                                           R.drawable.default_wallpaper,
                                                           options0);
                else
                    bitmap1 = ContextHelper.blur(context, BitmapFactory.decodeResource(context.getResources(), R.drawable.default_wallpaper));

            }
            else if (blurEnabled) {
                if (AppPrefs.getPrefs(context).getInt("state_wall", 3) == 4)
                    bitmap1 = ContextHelper.blur(context, BitmapFactory.decodeFile(f1));
                else {
                    try {
                        bitmap1 = ContextHelper.blur(context, BitmapFactory.decodeFile(f1));
                    }
                    catch (final Exception ex) {
                        bitmap1 = ContextHelper.blur(context, BitmapFactory.decodeResource(context.getResources(), R.drawable.default_wallpaper));
                    }
                }
            }
            else if (AppPrefs.getPrefs(context).getInt("state_wall", 3) == 4) {
                bitmap1 = BitmapFactory.decodeFile(f1);
            }
            else {
                try {
                    bitmap1 = BitmapFactory.decodeFile(f1);
                }
                catch (final Exception ex2) {
                    // The bundled fallback is blurred even when blur is off
                    bitmap1 = ContextHelper.blur(context, BitmapFactory.decodeResource(context.getResources(), R.drawable.default_wallpaper));
                }
            }
            wallpaperBitmap = bitmap1;
        }
        handler.sendEmptyMessage(1);
    }

    /**
     * Maps gesture codes to actions. 20 opens the panel through onPanelTap, 30 launches the
     * shortcut, and 40 and 9 go to the panel's quick and back actions. 31 and any other code do
     * nothing. The same numbers mean different launches in performAction.
     */
    public final void dispatchControlAction(final int n) {
        if (n == 20) {
            this.onPanelTap();
            return;
        }
        if (n == 30) {
            ContextHelper.launchShortcut(service);
            return;
        }
        if (n == 40) {
            this.controlPanelView.onQuickAction();
            return;
        }
        if (n == 31) {
            return;
        }
        if (n == 9) {
            this.controlPanelView.onBackAction();
        }
    }

    /**
     * Removes the handle window and stores add_view_start as false. An open tint then fades to
     * alpha 0 over one second, with ControlCenterTask as the end action.
     */
    public final void hideViews() {
        if (this.isEdgeHandleAttached) {
            this.isEdgeHandleAttached = false;
            try {
                this.windowManager.removeView(this.edgeHandleView);
                AppPrefs.getPrefs(this.service).edit().putBoolean("add_view_start", false).apply();
            }
            catch (final Exception ex) {
            }
        }
        if (this.isNightShiftShown) {
            final NightShiftView nightShiftView = this.nightShiftView;
            nightShiftView.animate().alpha(0.0f).setDuration(1000L).withEndAction(new ControlCenterTask(nightShiftView, 4)).start();
        }
    }

    /**
     * The tooltip is removed only after one of the tooltip flags has been stored, and only while
     * attached, since removeView throws for a view the window manager does not hold.
     */
    public final void hideTooltip() {
        final NotificationService service = this.service;
        final NotificationService service2 = this.service;
        if (AppPrefs.getPrefs(service).getBoolean("add_tooltip_first", false) || AppPrefs.getPrefs(service2).getBoolean("add_tooltip_second", false)) {
            final View view = this.tooltipView;
            if (view.isAttachedToWindow()) {
                try {
                    this.windowManager.removeView(view);
                }
                catch (final Exception ex) {
                }
            }
        }
    }


    /**
     * Hides and removes the panel window if it is shown, then runs the launch stored in
     * pendingAction. It resets the code to 0, so each queued launch runs at most once. Apart from
     * the shortcut, failed launches end in a toast.
     */
    public final void performAction() {
        if (this.isPanelShown) {
            final ControlCenterView controlCenterView = this.controlPanelView;
            if (controlCenterView != null) {
                this.isPanelShown = false;
                controlCenterView.setShown(false);
                this.controlPanelView.setVisibility(8);
                try {
                    this.windowManager.removeView(this.controlPanelView);
                }
                catch (final Exception ex) {
                }
            }
        }

        final int pendingAction = this.pendingAction;
        // -1000 opens an explicit launcher activity from the stored package and class names. A
        // missing activity ends in the not-found toast.
        if (pendingAction == -1000) {
            final String activityPackageName = this.activityPackageName;
            final String activityClassName = this.activityClassName;
            try {
                final Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.LAUNCHER");
                intent.setComponent(new ComponentName(activityPackageName, activityClassName));
                intent.setFlags(276824064);
                this.service.startActivity(intent);
            }
            catch (final Exception ex2) {
                Toast.makeText(this.service, R.string.panel_app_not_found, 0).show();
            }
        }
        else if (pendingAction == 20) {
            try {
                final HashSet<String> set = new HashSet<String>();
                final PackageManager packageManager = this.service.getPackageManager();
                // On Android 11 and later, this list holds only packages visible to the app. Every
                // package whose lower-case name contains clock is collected. HashSet order is
                // unspecified, so with several matches the one tried is arbitrary. If that one has
                // no launcher intent, nothing opens and no toast appears.
                for (final PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
                    if (packageInfo.packageName.toLowerCase().contains("clock")) {
                        set.add(packageInfo.packageName);
                    }
                }
                if (!set.isEmpty()) {
                    final Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(set.iterator().next());
                    if (launchIntentForPackage != null) {
                        this.service.startActivity(launchIntentForPackage);
                    }
                }
                else {
                    Toast.makeText(this.service, R.string.panel_no_clock, 0).show();
                }
            }
            catch (final Exception ex3) {
                Toast.makeText(this.service, R.string.panel_no_clock, 0).show();
            }
        }
        else if (pendingAction == 30) {
            try {
                final HashSet<String> set1 = new HashSet<String>();
                final PackageManager packageManager1 = this.service.getPackageManager();
                for (final PackageInfo packageInfo1 : packageManager1.getInstalledPackages(0)) {
                    // Same search as for the clock, using the substring calcul.
                    if (packageInfo1.packageName.toLowerCase().contains("calcul")) {
                        set1.add(packageInfo1.packageName);
                    }
                }
                if (!set1.isEmpty()) {
                    final Intent launchIntentForPackage1 = packageManager1.getLaunchIntentForPackage(set1.iterator().next());
                    if (launchIntentForPackage1 != null) {
                        this.service.startActivity(launchIntentForPackage1);
                    }
                }
                else {
                    Toast.makeText(this.service, R.string.panel_no_calculator, 0).show();
                }
            }
            catch (final Exception ex8) {
                Toast.makeText(this.service, R.string.panel_no_calculator, 0).show();
            }
        }
        else if (pendingAction == 40) {
            // 40 launches the shortcut directly, outside any try.
            ContextHelper.launchShortcut(service);
        }
        else if (pendingAction == 70) {
            try {
                // Opens the system battery saver screen. A device without that screen ends in the
                // settings toast.
                final Intent intent2 = new Intent("android.settings.BATTERY_SAVER_SETTINGS");
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.service.startActivity(intent2);
            }
            catch (final Exception ex4) {
                Toast.makeText(this.service, R.string.panel_cannot_open_settings, 0).show();
            }
        }
        else if (pendingAction == 80) {
            try {
                final HashSet<String> set2 = new HashSet<String>();
                final PackageManager packageManager2 = this.service.getPackageManager();
                for (final PackageInfo packageInfo2 : packageManager2.getInstalledPackages(0)) {
                    // Names containing recor or voice are collected. Unlike the clock case, every
                    // match is tried until one has a launcher intent, and if none does the
                    // recorder toast shows.
                    if (packageInfo2.packageName.toLowerCase().contains("recor") || packageInfo2.packageName.toLowerCase().contains("voice")) {
                        set2.add(packageInfo2.packageName);
                    }
                }
                if (!set2.isEmpty()) {
                    // Launch the first recorder app that has a launcher entry
                    final Iterator<String> iterator4 = set2.iterator();
                    boolean launched = false;
                    while (iterator4.hasNext()) {
                        final Intent launchIntentForPackage2 = packageManager2.getLaunchIntentForPackage(iterator4.next());
                        if (launchIntentForPackage2 != null) {
                            this.service.startActivity(launchIntentForPackage2);
                            launched = true;
                            break;
                        }
                    }
                    if (!launched) {
                        Toast.makeText(this.service, R.string.panel_no_recorder, 0).show();
                    }
                }
                else {
                    Toast.makeText(this.service, R.string.panel_no_recorder, 0).show();
                }
            }
            catch (final Exception ex5) {
                Toast.makeText(this.service, R.string.panel_no_recorder, 0).show();
            }
        }
        else if (pendingAction == 90) {
            try {
                // 90 opens the main system settings screen, with the settings toast on failure.
                final Intent intent3 = new Intent("android.settings.SETTINGS");
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.service.startActivity(intent3);
            }
            catch (final Exception ex6) {
                Toast.makeText(this.service, R.string.panel_cannot_open_settings, 0).show();
            }
        }
        else if (pendingAction == 110) {
            try {
                final HashSet<String> set3 = new HashSet<String>();
                final PackageManager packageManager3 = this.service.getPackageManager();
                for (final PackageInfo packageInfo3 : packageManager3.getInstalledPackages(0)) {
                    // Notes use the same single-match search, with the substring note.
                    if (packageInfo3.packageName.toLowerCase().contains("note")) {
                        set3.add(packageInfo3.packageName);
                    }
                }
                if (!set3.isEmpty()) {
                    final Intent launchIntentForPackage3 = packageManager3.getLaunchIntentForPackage(set3.iterator().next());
                    if (launchIntentForPackage3 != null) {
                        this.service.startActivity(launchIntentForPackage3);
                    }
                }
                else {
                    Toast.makeText(this.service, R.string.panel_no_notes, 0).show();
                }
            }
            catch (final Exception ex7) {
                Toast.makeText(this.service, R.string.panel_no_notes, 0).show();
            }
        }
        // Cleared after every branch, including codes that match none of them.
        this.pendingAction = 0;
    }

    /**
     * Sets the panel's starting position to half the screen height and adds the window. It
     * vibrates when vibration_control is on, then starts the open animation after showPanel has
     * added the window.
     */
    public final void onPanelTap() {
        final ControlCenterView controlCenterView = this.controlPanelView;
        controlCenterView.setStartPosition(ContextHelper.getScreenHeight(service) / 2.0f);

        this.showPanel();

        final SharedPreferences instance = AppPrefs.getPrefs(this.service);
        if (instance.getBoolean("vibration_control", false)) {
            ContextHelper.vibrate(service);
        }
        this.controlPanelView.showAnimated();
    }

    /**
     * Shows the tint when night_shift is on, or when scheduled is set and the current time falls
     * inside the stored window. Otherwise it removes the tint.
     */
    public final void updateNightShift() {
        final boolean nightShift = AppPrefs.getPrefs(this.service).getBoolean("night_shift", false);

        if (!nightShift) {
            boolean inSchedule = false;
            if (AppPrefs.getPrefs(this.service).getBoolean("scheduled", false)) {
                // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE. instance2 keeps
                // today's date and the current seconds.
                final Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(AppPrefs.getScheduleStart(this.service));
                final Calendar instance2 = Calendar.getInstance();
                instance2.set(11, instance.get(11));
                instance2.set(12, instance.get(12));
                final long timeInMillis = instance2.getTimeInMillis();
                instance.setTimeInMillis(AppPrefs.getScheduleEnd(this.service));
                instance2.set(11, instance.get(11));
                instance2.set(12, instance.get(12));
                final long timeInMillis2 = instance2.getTimeInMillis();
                // Each bound is today's date carrying fields 11 and 12 of the stored time. A window
                // that passes midnight (22:00 to 06:00) applies after its start or before its end;
                // a same-day window (13:00 to 17:00) applies only between the two.
                final long now = System.currentTimeMillis();
                // Example: start 22:00, end 06:00. At 23:30 the start is later than the end and
                // now is past the start, so the tint shows; at 07:00 neither condition holds.
                // Equal start and end give an empty window, so the schedule never applies.
                inSchedule = timeInMillis <= timeInMillis2
                        ? timeInMillis <= now && now < timeInMillis2
                        : timeInMillis <= now || now < timeInMillis2;
            }
            if (!inSchedule) {
                // Leaving the schedule starts a one-second fade, then clears the flag and removes
                // the window.
                if (this.isNightShiftShown) {
                    final NightShiftView nightShiftView = this.nightShiftView;
                    nightShiftView.animate().alpha(0.0f).setDuration(1000L).withEndAction(new ControlCenterTask(nightShiftView, 4)).start();
                    if (this.isNightShiftShown) {
                        this.isNightShiftShown = false;
                        try {
                            this.windowManager.removeView(this.nightShiftView);
                        }
                        catch (final Exception ex) {
                        }
                    }
                }
                return;
            }
        }

        // The window is added only while the flag is clear. It starts transparent and fades to
        // full alpha over one second.
        if (!this.isNightShiftShown) {
            this.isNightShiftShown = true;
            try {
                this.windowManager.addView(this.nightShiftView, this.nightShiftLayoutParams);
            }
            catch (final Exception ex2) {
            }
            final NightShiftView nightShiftView1 = this.nightShiftView;
            nightShiftView1.setVisibility(0);
            nightShiftView1.setAlpha(0.0f);
            nightShiftView1.animate().alpha(1.0f).setDuration(1000L).withEndAction(null).start();
        }
        final NightShiftView nightShiftView6 = this.nightShiftView;
        // The colour is reapplied on every call, so a changed color_night_shift shows even when
        // the tint was already on.
        nightShiftView6.setBackgroundColor(AppPrefs.getPrefs(nightShiftView6.getContext()).getInt("color_night_shift", Color.parseColor("#40ffd925")));
    }


    /** Closes the panel at once, without running a pending launch. */
    public final void hidePanel() {
        // With the code at 0, performAction only removes the panel window.
        this.pendingAction = 0;
        this.performAction();
    }

    /**
     * A second entry point that closes the panel the same way hidePanel does.
     */
    public final void collapse() {
        this.hidePanel();
    }

    /** The saved controls changed: rebuilds the item tiles and the layout, then the handle and tint. */
    public final void refreshViews() {
        this.controlPanelView.rebuildItemTiles();
        this.controlPanelView.rebuildLayout();
        this.updateLayout();
        this.updateNightShift();
    }

    /** The handle's settings (size, colour, side) or the night shift settings changed. */
    public final void updateSettings() {
        this.updateLayout();
        this.updateNightShift();
    }

    /** Posts follow-up work: 1 reloads the panel background from the saved wallpaper. */
    public final void postUpdate(final int what, final Handler handler) {
        if (what == 1) {
            // loadWallpaper runs on the handler's thread, so the Handler it creates binds to that
            // thread's Looper. Other codes are ignored.
            handler.post(this::loadWallpaper);
        }
    }

    /** Cancels a state load still in flight. */
    public final void stopUpdates() {
        this.controlPanelView.disposables.clear();
    }
}
