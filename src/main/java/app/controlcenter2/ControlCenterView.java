/*
 * Builds and drives a full-screen control panel of tiles, sliders and media views that follows a
 * drag gesture. The constructor creates every tile and collects the animated ones in controlViews,
 * then rebuildItemTiles adds the user-chosen tiles and rebuildLayout places everything, either on
 * a three-page vertical pager or in a scroll view. During a drag, onSlide passes the distance to
 * each tile, reloads system state once per cycle (off the main thread, with the result delivered
 * on the main thread) and moves the page indicator and panel. showPanel and hidePanel finish or
 * undo the gesture. The single overlay layout is shared by the attach methods and removed by
 * removeOverlay or dismissOverlay, and it blocks gesture tracking while it is attached.
 */
package app.controlcenter2;

import control.tile.AutoRotateTile;
import control.tile.ControlResultTile;
import control.tile.ItemControlTile;
import control.tile.LaunchAppTile;
import control.tile.ScreenTimeoutTile;
import control.tile.ToggleTile;
import control.tile.TransitionTile;
import control.tile.ViewTimeLabel;

import app.progress.ArcIndicatorView;
import app.progress.ProgressLayout;
import app.progress.SliderAnimator;
import app.progress.SpinnerView;

import app.controlcenter.GestureActions;
import gesture.GestureTouchHandler;


import items.ControlItemView;
import items.FlashlightView;

import app.controlcenter.position.ClearAnimatingRunnable;
import app.controlcenter.position.ControlDispatcher;
import app.controlcenter.position.LockableScrollView;
import app.controlcenter.position.PageIndicator;
import app.controlcenter.position.VerticalViewPager;

import app.music.controls.MediaControlView;
import app.music.controls.MusicControlView;

import panel.BatterySaveTileView;
import background.BlurBackgroundView;

import app.ui.picker.SimpleListPagerAdapter;

import helpers.ContextHelper;
import binding.LockStateBinding;
import values.ValueHolder;

import app.rx.CallableObservable;
import app.rx.SubscribeOnObservable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import mainthread.SchedulerRegistry;

import app.ads2.AdRegistry;
import app.ads2.FilterPredicate;

import app.audio.AudioHost;


import controlcenter.ConnectivityToggleBar;
import controlcenter.ControlCenterPanel;
import controlcenter.ToggleIconsLayout;

import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.media.session.PlaybackState;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.controlcenter.TorchState;
import app.listener.TargetClickListener;
import com.tools.control.center.simplecontrol.ios26.R;
import com.tools.control.center.simplecontrol.ios26.model.ItemControl;
import com.tools.control.center.simplecontrol.ios26.screen.SettingActivity;
import com.tools.control.center.simplecontrol.ios26.service.NotificationService;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;
import com.tools.control.center.simplecontrol.ios26.util.PermissionUtil;
import com.tools.control.center.simplecontrol.ios26.util.StateLoader;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/**
 * Root view of the panel. It owns every child view and keeps them in final fields, so
 * rebuildLayout can detach and re-add the same instances instead of creating new ones.
 */
public final class ControlCenterView extends RelativeLayout {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * Set from outside this class and only held here.
     */
    public ControlItemView pendingItemView;
    public TransitionTile transitionTile;
    public TransitionTile secondaryTransitionTile;
    public AudioManager audioManager;
    public ControlItemView controlItemView;
    public ControlResultTile controlResultTile;
    /**
     * Set from outside. rebuildItemTiles hands the value it holds at that moment to a
     * ControlResultTile, and openSettings, onQuickAction and onBackAction call through it.
     */
    public GestureActions controlCallback;
    /**
     * When true, dispatchTouchEvent stops feeding events to touchHandler, while child views still
     * receive them.
     */
    public boolean touchLocked;
    /**
     * Never assigned in this class, yet toggleTorch reads it without a null check, so it has to be
     * set before the torch is toggled.
     */
    public TorchState torch;
    public boolean overlayVisible;
    /**
     * Given to every non-slider tile as its touch-down result, both in the constructor loop and
     * for each item tile in rebuildItemTiles.
     */
    public final ControlCallback touchDownCallback = new ControlCallback(this, 0);
    /**
     * Starts true so that the first onSlide loads system state. onSlide clears it, and hidePanel
     * sets it again, so the load runs once per show/hide cycle.
     */
    public boolean needsRefresh = true;
    /**
     * Compared with the incoming value in setVolume before the volume slider is updated.
     */
    public int lastVolume = -1;
    /**
     * Holds at most one state-loading subscription at a time. onSlide clears it before subscribing
     * again, and onDetachedFromWindow clears it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final Context context;
    public final ControlCallback sliderCallback;
    public final VerticalViewPager pager;
    public final RelativeLayout pageTiles;
    public final RelativeLayout pageMedia;
    public final RelativeLayout pagePanel;
    public final PageIndicator pageIndicator;
    public final BlurBackgroundView blurBackground;
    public final GestureTouchHandler touchHandler;
    /**
     * Every view that takes part in show, hide, onSlide and cancelAnimations. Fixed tiles are
     * added in the constructor, and rebuildItemTiles adds item tiles after pruning the list with a
     * FilterPredicate.
     */
    public final ArrayList controlViews;
    public final View anchorView;
    public final LaunchAppTile launchAppTile;
    public final FlashlightView flashlightView;
    public final LockableScrollView scrollView;
    public final RelativeLayout scrollContent;
    public final ConnectivityToggleBar connectivityBar;
    public final MusicControlView musicControl;
    public final BatterySaveTileView batterySaveTile;
    public final AutoRotateTile autoRotateTile;
    public final ToggleTile toggleTile;
    public final ProgressLayout brightnessSlider;
    public final ProgressLayout volumeSlider;
    public final ScreenTimeoutTile screenTimeoutTile;
    public final RelativeLayout overlay;
    public final ControlCenterPanel controlPanel;
    public final MediaControlView mediaControl;
    public final ViewTimeLabel timeLabel;
    /**
     * Only the tiles built from the saved item controls, in saved order. rebuildLayout uses their
     * index to pick a row or column.
     */
    public final ArrayList itemTiles;
    /**
     * Chooses the pager arrangement (true) or the scroll-view arrangement (false) in
     * rebuildLayout. The constructor fixes it to true.
     */
    public final boolean wideLayout;
    public AudioHost audioPanel;

    /**
     * Builds every child once, in a fixed order: callbacks, pager and pages, then each tile, which
     * is configured and added to controlViews. The item tiles and the layout come last, because
     * rebuildLayout needs both the fixed tiles and itemTiles to exist.
     */
    public ControlCenterView(Context context) {
        super(context, null, 0);

        this.context = context;
        // Callback with argument 1 goes only to the gesture handler, 2 is kept for the brightness
        // overlay, and 3 is shared by both sliders' progress changes.
        final ControlCallback touchCallback = new ControlCallback(this, 1);
        sliderCallback = new ControlCallback(this, 2);
        final ControlCallback callback3 = new ControlCallback(this, 3);

        pager = new VerticalViewPager(context);
        pager.setBackgroundColor(Color.TRANSPARENT);

        pageTiles = new RelativeLayout(context);
        pageMedia = new RelativeLayout(context);
        pagePanel = new RelativeLayout(context);

        final PageIndicator indicator = new PageIndicator(context);
        indicator.setOrientation(LinearLayout.VERTICAL);
        indicator.setGravity(Gravity.CENTER_HORIZONTAL);
        pageIndicator = indicator;
        // The indicator starts invisible. onSlide fades it in once the drag passes its threshold,
        // and showPanel brings it to full alpha.
        pageIndicator.setAlpha(0.0f);
        pageIndicator.setSpeed(1.0f);
        // The page order matters: index 0 holds the tiles, 1 the media control and 2 the panel.
        // showMusicControl and onQuickAction jump to pages by these indices.
        final ArrayList list = new ArrayList<>();
        list.add(pageTiles);
        list.add(pageMedia);
        list.add(pagePanel);
        pager.setAdapter(new SimpleListPagerAdapter(list));
        // The indicator images are listed in the same order as the pages, and setPageCount uses
        // the list size, so the indicator has three dots.
        pageIndicator.setIndicatorImages(Arrays.asList(new Integer[]{R.drawable.ic_page_dot_tiles, R.drawable.ic_page_dot_media, R.drawable.ic_page_dot_panel}));
        pageIndicator.setPageCount(list.size());
        // Page changes go to an OwnerHolder that keeps a reference to this view.
        final OwnerHolder pageListener = new OwnerHolder(this);
        pager.addOnPageChangeListener(pageListener);
        blurBackground = new BlurBackgroundView(context);
        blurBackground.setAlpha(0.0f);
        touchHandler = new GestureTouchHandler(context, touchCallback);
        controlViews = new ArrayList<>();
        anchorView = new View(context);
        anchorView.setId(R.id.vi_invisible);
        launchAppTile = new LaunchAppTile(context);
        launchAppTile.setId(R.id.vi_launch_app);
        launchAppTile.setSpeed(1.15f);
        launchAppTile.setOnGoneResult(new ControlCenterActions(this, 1));
        controlViews.add(launchAppTile);


        flashlightView = new FlashlightView(context, ContextHelper.getBlurManager(context), Color.parseColor("#99000000"));
        flashlightView.setBackgroundColor(Color.TRANSPARENT);
        flashlightView.setId(R.id.vi_flashlight);
        flashlightView.setSpeed(1.15f);
        controlViews.add(flashlightView);


        // Only used by the narrow layout branch of rebuildLayout, which adds it in place of the
        // pager.
        final LockableScrollView lockableScrollView = new LockableScrollView(context);
        lockableScrollView.touchEnabled = true;
        scrollView = lockableScrollView;
        scrollView.setFillViewport(true);
        scrollContent = new RelativeLayout(context);
        // Fills the scroll view in both directions (-1 is MATCH_PARENT). Together with
        // setFillViewport, this keeps the content at least as tall as the viewport.
        scrollView.addView(scrollContent, -1, -1);


        connectivityBar = new ConnectivityToggleBar(context, ContextHelper.getBlurManager(context), Color.parseColor("#99000000"));
        connectivityBar.setId(R.id.vi_connectivity);
        connectivityBar.setSpeed(1.0f);
        controlViews.add(connectivityBar);


        musicControl = new MusicControlView(context, ContextHelper.getBlurManager(context), Color.parseColor("#99000000"));
        musicControl.setSpeed(1.0f);
        musicControl.setId(R.id.vi_music);
        controlViews.add(musicControl);


        batterySaveTile = new BatterySaveTileView(context);
        batterySaveTile.setId(R.id.vi_battery_save);
        batterySaveTile.setSpeed(1.0f);
        controlViews.add(batterySaveTile);


        autoRotateTile = new AutoRotateTile(context, ContextHelper.getBlurManager(context), Color.parseColor("#99000000"));
        // The rotation tile reports lock changes through a LockStateBinding that wraps the
        // battery-save tile.
        autoRotateTile.setLockChangeListener(new LockStateBinding(batterySaveTile, 21));
        autoRotateTile.setId(R.id.vi_rotation);
        autoRotateTile.setSpeed(1.15f);
        controlViews.add(autoRotateTile);


        toggleTile = new ToggleTile(context, ContextHelper.getBlurManager(context), Color.parseColor("#99000000"));
        toggleTile.setId(R.id.vi_toggle);
        toggleTile.setSpeed(1.15f);
        controlViews.add(toggleTile);


        // The base size of each slider's inner view is 18% of the screen width, for example 194 px
        // on a 1080 px wide screen.
        final int n = ContextHelper.getScreenWidth(this.getContext()) * 18 / 100;
        brightnessSlider = new ProgressLayout(context);
        brightnessSlider.setId(R.id.vi_brightness);
        brightnessSlider.setSpeed(1.15f);
        // Both sliders report progress through the same callback3 instance, while each one gets
        // its own gone listener.
        brightnessSlider.setOnProgressChange(callback3);
        brightnessSlider.setOnGoneListener(new ControlCenterActions(this, 2));
        brightnessSlider.attachBaseView(new SpinnerView(context, ContextHelper.getBlurManager(context)), n, Color.parseColor("#FFD60A"));
        controlViews.add(brightnessSlider);


        volumeSlider = new ProgressLayout(context);
        volumeSlider.setId(R.id.vi_volume);
        volumeSlider.setSpeed(1.15f);
        volumeSlider.setOnProgressChange(callback3);
        volumeSlider.setOnGoneListener(new ControlCenterActions(this, 3));
        volumeSlider.attachBaseView(new ArcIndicatorView(context, ContextHelper.getBlurManager(context)), n, Color.parseColor("#64D2FF"));
        controlViews.add(volumeSlider);


        screenTimeoutTile = new ScreenTimeoutTile(context, ContextHelper.getBlurManager(context), Color.parseColor("#99000000"));
        screenTimeoutTile.setId(R.id.vi_screen_timeout);
        screenTimeoutTile.setSpeed(1.3f);
        controlViews.add(screenTimeoutTile);


        overlay = new RelativeLayout(context);
        overlay.setAlpha(0.0f);
        // A tap anywhere on the overlay goes to a TargetClickListener built with argument 8.
        overlay.setOnClickListener(new TargetClickListener(this, 8));
        controlPanel = new ControlCenterPanel(context);
        controlPanel.setAlpha(0.0f);
        controlPanel.setSpeed(1.0f);


        mediaControl = new MediaControlView(context);
        mediaControl.setAlpha(0.0f);
        mediaControl.setSpeed(1.0f);


        this.timeLabel = new ViewTimeLabel(context);
        // The time label shows the screen timeout tile's value. It is only displayed when
        // attachTimeLabel puts it on the overlay.
        this.timeLabel.setViewTime(this.screenTimeoutTile);
        this.itemTiles = new ArrayList<>();

        // This has to run before rebuildLayout, which reads itemTiles and places each tile by its
        // index.
        rebuildItemTiles();

        if(this.overlayVisible)
            dismissOverlay();

        // The final field is set here, before rebuildLayout reads it, so the pager arrangement is
        // the one built.
        this.wideLayout = true;
        rebuildLayout();
        // Sliders are skipped because they take their input through setOnProgressChange. The loop
        // also covers the item tiles, which rebuildItemTiles already set the same callback on.
        for(ControlItemView view : (ArrayList<ControlItemView>) this.controlViews){
            if(!(view instanceof ProgressLayout))
                view.setBaseTouchDownResult(this.touchDownCallback);
        }

        // The media page control gets its own touch-down action instead of the shared
        // touchDownCallback.
        this.mediaControl.setBaseTouchDownResult(new ControlCenterActions(this, 4));

    }

    /**
     * Scans PowerManager's declared fields for one named BRIGHTNESS_ON and returns its value. It
     * returns 1 when there is no service, no such field, or access is refused. Callers divide by
     * the result, so a missing field gives raw*100, for example 128 -> 12800 instead of 50.
     */
    public static int getMaxBrightness(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            for (Field f : powerManager.getClass().getDeclaredFields()) {
                if (f.getName().equals("BRIGHTNESS_ON")) {
                    f.setAccessible(true);
                    try {
                        return (Integer) f.get(powerManager);
                    } catch (IllegalAccessException e) {
                        return 1;
                    }
                }
            }
        }
        return 1;

    }

    /**
     * Looks for this app's NotificationService, in flattened component form, inside the secure
     * setting that lists enabled notification listeners. A missing setting or any exception gives
     * false.
     */
    public static boolean isNotificationAccessEnabled(Context context) {
        try {
            ComponentName name = new ComponentName(context, NotificationService.class);
            String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
            // This is a substring match on the whole setting string, not an exact element match.
            return flat != null && flat.contains(name.flattenToString());

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Does nothing when the overlay is not a child. With b false, the overlay is detached and its
     * alpha reset at once. With b true, it fades over 300 ms and a DelayedAction runs at the end.
     */
    public final void removeOverlay(final boolean b) {
        final RelativeLayout overlay = this.overlay;
        if (this.indexOfChild(overlay) == -1) {
            return;
        }
        if (!b) {
            this.removeView(overlay);
            overlay.setAlpha(0.0f);
            return;
        }
        overlay.animate().alpha(0.0f).setDuration(300L).withEndAction(new DelayedAction(this, 0)).start();
    }

    /**
     * Switches the first camera's torch. Turning off clears isOn before calling the camera, so the
     * state reads off even if the call fails. Turning on sets isOn only after setTorchMode
     * succeeds. Either way the toggle icon is updated last.
     */
    public final void toggleTorch() {
        TorchState torchState = torch;
        if (torchState.isOn) {
            torchState.isOn = false;
            try {
                final CameraManager cameraManager = (CameraManager) torchState.context.getSystemService(Context.CAMERA_SERVICE);
                torchState.cameraManager = cameraManager;
                if (cameraManager != null) {
                    // getCameraIdList()[0] throws when the device reports no cameras. That
                    // exception is caught below and shown as a toast.
                    cameraManager.setTorchMode(cameraManager.getCameraIdList()[0], false);
                }

            } catch (Exception e) {
                Toast.makeText(torchState.context, R.string.panel_torch_error, Toast.LENGTH_SHORT).show();

            }
            torchState.indicator.updateToggleIcon(torchState.isOn);
        } else {
            try {
                final CameraManager cameraManager = (CameraManager) torchState.context.getSystemService(Context.CAMERA_SERVICE);
                torchState.cameraManager = cameraManager;
                if (cameraManager != null) {
                    cameraManager.setTorchMode(cameraManager.getCameraIdList()[0], true);
                    torchState.isOn = true;
                } else {
                    // With no CameraManager available, the torch state stays off and the icon
                    // shows off.
                    torchState.isOn = false;
                }
            } catch (Exception e) {
                torchState.isOn = false;
                Toast.makeText(torchState.context, R.string.panel_torch_error, Toast.LENGTH_SHORT).show();

            }
            torchState.indicator.updateToggleIcon(torchState.isOn);
        }
    }

    /**
     * Clears the flag first, brings the tiles back with showPanel, then fades the overlay out over
     * 300 ms with a DelayedAction at the end.
     */
    public final void dismissOverlay() {
        this.overlayVisible = false;
        this.showPanel();
        this.overlay.animate().alpha(0.0f).setDuration(300L).withEndAction(new DelayedAction(this, 2)).start();
    }

    @Override
    public final boolean dispatchTouchEvent(final MotionEvent motionEvent) {
        // The gesture handler only sees events while touches are unlocked and no overlay is
        // attached. An open slider or timer therefore cannot start a panel drag.
        if (!this.touchLocked && this.indexOfChild(this.overlay) == -1) {
            this.touchHandler.onTouch(this, motionEvent);
        }
        // Children always get the event, whichever branch ran above.
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Rebuilds the user-chosen tiles from AppPrefs. The transitionTile reference and itemTiles are
     * reset first, so a null or empty saved list leaves no item tiles. The caller has to run
     * rebuildLayout afterwards to place the new tiles.
     */
    public final void rebuildItemTiles() {
        this.transitionTile = null;
        final FilterPredicate filterPredicate = new FilterPredicate(1);
        final ArrayList controlViews = this.controlViews;
        // The pruning must happen before the new tiles are appended, otherwise repeated rebuilds
        // would add tiles to controlViews again alongside the old ones.
        controlViews.removeIf(filterPredicate);
        final ArrayList itemTiles = this.itemTiles;
        itemTiles.clear();
        final ArrayList controls = AppPrefs.loadItemControls(this.getContext());
        if (controls == null || controls.isEmpty()) {
            return;
        }
        // Ids are assigned from 1008 upward because n is incremented before its first use. For
        // example, the third control gets id 1010.
        int n = 1007;
        for (int i = 0; i < controls.size(); ++i) {
            ++n;
            float n2;
            // Later rows animate faster: indices 0-3 use speed 1.45, 4-7 use 1.6 and 8 and above
            // use 1.75.
            if (i > 3 && i < 8) {
                n2 = 1.6f;
            }
            else if (i >= 8) {
                n2 = 1.75f;
            }
            else {
                n2 = 1.45f;
            }
            final ItemControl element = (ItemControl) controls.get(i);
            final int type = element.type;
            ItemControlTile itemControlTile;
            // Type 1 becomes a TransitionTile in mode 1 kept in transitionTile, type 5 becomes a
            // ControlResultTile, type 7 becomes a TransitionTile in mode 0 kept in
            // secondaryTransitionTile, and any other type a plain ItemControlTile. If a type
            // repeats, the field keeps the last tile built.
            if (type != 1) {
                if (type != 5) {
                    if (type != 7) {
                        itemControlTile = new ItemControlTile(this.getContext());
                    }
                    else {
                        final TransitionTile transitionTile = new TransitionTile(this.getContext(), 0);
                        itemControlTile = transitionTile;
                        this.secondaryTransitionTile = transitionTile;
                        itemControlTile.setId(11);
                    }
                }
                else {
                    final ControlResultTile controlResultTile = new ControlResultTile(this.getContext());
                    itemControlTile = controlResultTile;
                    this.controlResultTile = controlResultTile;
                    controlResultTile.setControlResult(this.controlCallback);
                }
            }
            else {
                final TransitionTile transitionTile2 = new TransitionTile(this.getContext(), 1);
                itemControlTile = transitionTile2;
                this.transitionTile = transitionTile2;
            }
            itemControlTile.setId(n);
            itemControlTile.setSpeed(n2);
            itemControlTile.setItemControl(element);
            itemControlTile.setBaseTouchDownResult(this.touchDownCallback);
            itemTiles.add(itemControlTile);
            controlViews.add(itemControlTile);
        }
    }

    /**
     * Tries the dark-theme settings screen first. If starting it throws, for example because no
     * activity handles that action, it opens the general display settings instead. The fallback
     * call itself is not guarded.
     */
    public final void openDarkThemeSettings() {
        try {
            final Intent intent = new Intent("android.settings.DARK_THEME_SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.getContext().startActivity(intent);
        }
        catch (Exception ex) {
            final Intent intent2 = new Intent("android.settings.DISPLAY_SETTINGS");
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.getContext().startActivity(intent2);
        }
    }

    public BlurBackgroundView getViewBg() {
        return this.blurBackground;
    }

    /**
     * Puts the music tile back to its idle text: the secondary line says nothing is playing and
     * the primary line is empty.
     */
    public final void resetMusicText() {
        final MusicControlView musicControl = this.musicControl;
        musicControl.secondaryText.setText(R.string.panel_not_playing);
        musicControl.primaryText.setText("");
    }

    /**
     * Arms needsRefresh so the next drag reloads system state, hides every tile, the indicator,
     * the panel and the media control, and posts a DelayedAction 250 ms later.
     */
    public final void hidePanel() {
        this.needsRefresh = true;
        final ArrayList controlViews = this.controlViews;
        for (int size = controlViews.size(), i = 0; i < size; ++i) {
            ((ControlItemView) controlViews.get(i)).hide();
        }
        this.pageIndicator.fadeOut();
        this.controlPanel.hide();
        this.mediaControl.hide();
        this.postDelayed(new DelayedAction(this, 1), 250L);
    }

    /**
     * n is the drag distance in pixels. The blur alpha is 6n/height clamped to [0,1]: with a
     * height of 2000, n = 200 gives 0.6 and any n from about 333 on gives 1. A zero or negative n
     * leaves the alpha unchanged.
     */
    public final void onSlide(final float n) {
        if (n > 0.0f) {
            float n2 = 6.0f * n / this.getHeight();
            if (n2 >= 0.0f) {
                if (n2 > 1.0f) {
                    n2 = 1.0f;
                }
            }
            else {
                n2 = 0.0f;
            }
            this.blurBackground.setAlpha(n2);
        }
        final boolean needsRefresh = this.needsRefresh;
        final ControlCenterPanel controlPanel = this.controlPanel;
        // The system state is read only on the first onSlide after construction or hidePanel, not
        // on every frame of the drag.
        if (needsRefresh) {
            this.needsRefresh = false;


            final Intent[] intents = PermissionUtil.intents;
            final StateLoader state = new StateLoader(this.context, 0);
            // A StateLoader runs on the io scheduler, and its result is observed on the main
            // scheduler. Values go to ControlCenterActions with argument 5 and errors to a
            // ValueHolder.
            final CallableObservable observable = new CallableObservable(state);
            final Scheduler ioScheduler = Schedulers.io();
            Objects.requireNonNull(ioScheduler, "scheduler is null");
            final Observable step = new SubscribeOnObservable(observable, ioScheduler);
            final Scheduler mainScheduler = SchedulerRegistry.mainScheduler;
            // The main scheduler comes from a static registry and has to be set before the first
            // drag, otherwise this throws.
            if (mainScheduler == null) {
                throw new NullPointerException("scheduler == null");
            }
            final Observable observeOn = step.observeOn(mainScheduler);
            final ControlCenterActions resultCallback = new ControlCenterActions(this, 5);
            final ValueHolder errorHolder = new ValueHolder(8);
            final LambdaObserver resultConsumer = new LambdaObserver(resultCallback, errorHolder, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            // Clearing before subscribing disposes a load that is still pending, so only the
            // newest result reaches the views.
            this.disposables.clear();
            observeOn.subscribe(resultConsumer);
            this.disposables.add(resultConsumer);


            // Hotspot state is read through the hidden getWifiApState method (12 = enabling, 13 = enabled)
            final WifiManager wifiManager = (WifiManager) this.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Stays false when there is no WifiManager or the reflective call fails, so the
            // hotspot icons then show off.
            boolean b2 = false;
            if (wifiManager != null) {
                try {
                    final Method declaredMethod = wifiManager.getClass().getDeclaredMethod("getWifiApState");
                    declaredMethod.setAccessible(true);
                    final int intValue = (Integer) declaredMethod.invoke(wifiManager);
                    if (intValue == 12 || intValue == 13) {
                        b2 = true;
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    b2 = false;
                }
            }
            // The hotspot flag colours the panel's rotationTile and the connectivity bar's third
            // icon.
            controlPanel.rotationTile.setIconState(Color.parseColor("#34C759"), b2);
            final ToggleIconsLayout iconLayout = this.connectivityBar.iconLayout;
            iconLayout.setIconBackground(iconLayout.thirdIcon, b2, Color.parseColor("#34C759"));
            this.updateSyncState();
            // accelerometer_rotation is 1 when auto-rotate is on. A missing setting defaults to 0,
            // which counts as locked.
            final boolean rotationLocked = Settings.System.getInt(this.getContext().getContentResolver(), "accelerometer_rotation", 0) != 1;
            this.autoRotateTile.setRotationState(rotationLocked, false);
            final BatterySaveTileView batterySaveTile = this.batterySaveTile;
            if (batterySaveTile != null) {
                // The same rotation setting is read again here. The rotation icon on the
                // battery-save tile is visible only while rotation is locked.
                final boolean b4 = Settings.System.getInt(this.getContext().getContentResolver(), "accelerometer_rotation", 0) != 1;
                final ImageView rotationIcon = batterySaveTile.rotationIcon;
                int visibility;
                if (b4) {
                    visibility = View.VISIBLE;
                }
                else {
                    visibility = View.GONE;
                }
                rotationIcon.setVisibility(visibility);
            }
            // Any interruption filter other than 1 (INTERRUPTION_FILTER_ALL) counts as Do Not
            // Disturb on. This includes 0, the unknown value.
            final boolean b5 = !(((NotificationManager) this.getContext().getSystemService(Context.NOTIFICATION_SERVICE)).getCurrentInterruptionFilter() == 1);
            if (batterySaveTile != null) {
                final ImageView dndIcon = batterySaveTile.dndIcon;
                int visibility2;
                if (b5) {
                    visibility2 = View.VISIBLE;
                }
                else {
                    visibility2 = View.GONE;
                }
                dndIcon.setVisibility(visibility2);
            }
            this.toggleTile.setState(b5, false);
            this.screenTimeoutTile.refreshTimeout();
            this.timeLabel.updateTime();
            int n3 = 0;
            try {
                // Turns the stored brightness into a percentage of the maximum, using integer
                // division: with a maximum of 255, a value of 51 gives 20. A missing setting
                // throws, is ignored, and leaves n3 at 0.
                n3 = Settings.System.getInt(this.getContext().getContentResolver(), "screen_brightness") * 100 / getMaxBrightness(this.getContext());

            }
            catch (Exception ex) {
            }
            // A result of 0, whether from failure or from real zero brightness, leaves the
            // slider's current progress as it is.
            if (n3 != 0) {
                this.brightnessSlider.setProgress(n3);
            }
        }
        // Every tile gets the raw distance after the refresh has started, whether or not a refresh
        // was needed.
        final ArrayList controlViews2 = this.controlViews;
        for (int size2 = controlViews2.size(), j = 0; j < size2; ++j) {
            ((ControlItemView) controlViews2.get(j)).onSlide(n);
        }
        // The indicator and the panel only react after 110 px of drag. Past that, each moves by
        // speed*offset/3, so n = 410 with speed 1 gives a 100 px translation.
        final float offset = n - 110.0f;
        final PageIndicator pageIndicator = this.pageIndicator;
        if (offset >= 0.0f) {
            // shown guards the fade-in so that it starts only once per crossing of the threshold.
            // While that animation runs, animating keeps it from being cancelled by the per-frame
            // translation updates.
            if (!pageIndicator.shown) {
                pageIndicator.shown = true;
                pageIndicator.setPivotX(pageIndicator.getWidth() / 2.0f);
                pageIndicator.setPivotY(pageIndicator.getHeight() / 2.0f);
                pageIndicator.setScaleX(0.8f);
                pageIndicator.setScaleY(0.8f);
                pageIndicator.animating = true;
                pageIndicator.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(250L).withEndAction(new ClearAnimatingRunnable(pageIndicator, 0)).start();
            }
            if (!pageIndicator.animating) {
                pageIndicator.animate().cancel();
            }
            // This runs on every frame past the threshold, so the indicator tracks the finger
            // while it fades in.
            pageIndicator.setTranslationY(pageIndicator.speed * offset / 3.0f);
        }
        else if (pageIndicator.shown) {
            pageIndicator.fadeOut();
        }
        if (offset >= 0.0f) {
            // show() only runs when the panel is not yet visible, and its running animation is
            // left alone while isAnimating is set, in the same way as the indicator above.
            if (!controlPanel.isVisible) {
                controlPanel.show();
            }
            if (!controlPanel.isAnimating) {
                controlPanel.animate().cancel();
            }
            controlPanel.setTranslationY(offset * controlPanel.speed / 3.0f);
        }
        else if (controlPanel.isVisible) {
            controlPanel.hide();
        }
        this.mediaControl.onSlide(n);
    }

    /**
     * Finishes the open gesture. The blur fades to full over 400 ms, each tile runs show(), and
     * the indicator and panel settle back to zero translation at full alpha and scale.
     */
    public final void showPanel() {
        this.blurBackground.animate().alpha(1.0f).setDuration(400L).start();
        final ArrayList controlViews = this.controlViews;
        for (int size = controlViews.size(), i = 0; i < size; ++i) {
            ((ControlItemView) controlViews.get(i)).show();
        }
        final PageIndicator pageIndicator = this.pageIndicator;
        // The settle time grows with the current offset, scaled by 730/700 and clamped to
        // [150,730] ms. An offset of 350 takes 365 ms, and 100 (which gives 104) or any negative
        // value takes 150 ms.
        int a = (int)(pageIndicator.getTranslationY() * 730.0f / 700.0f);
        if (a > 730) {
            a = 730;
        }
        else if (a < 150) {
            a = 150;
        }
        // Marking the indicator shown keeps a later onSlide from restarting its fade-in from scale
        // 0.8.
        pageIndicator.shown = true;
        pageIndicator
                .animate()
                .translationY(0.0f)
                .alpha(1.0f)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration((long)a)
                .setInterpolator(new PathInterpolator(0.16f, 0.545f, 0.455f, 1.0f))
                .start();
        this.mediaControl.show();
        final ControlCenterPanel controlPanel = this.controlPanel;
        int b = (int)(controlPanel.getTranslationY() * 730.0f / 700.0f);
        if (b > 730) {
            b = 730;
        }
        else if (b < 150) {
            b = 150;
        }
        // Setting isVisible has the same effect for the panel: onSlide will not call show() again
        // while it is already visible.
        controlPanel.isVisible = true;
        controlPanel
                .animate()
                .translationY(0.0f)
                .alpha(1.0f)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration((long)b)
                .setInterpolator(new PathInterpolator(0.16f, 0.545f, 0.455f, 1.0f))
                .start();
    }

    /**
     * Marks the next return to the foreground to be skipped, closes the panel through
     * controlCallback, then opens SettingActivity in a new cleared task with request code 11. Any
     * exception, including a null controlCallback, is swallowed and leaves the settings screen
     * unopened.
     */
    public final void openSettings() {
        try {
            AdRegistry.getInstance().getRewardedHandler().markSkipNextForeground();
            ((GestureActions)this.controlCallback).dismissPanel();
            final Intent intent = new Intent(this.getContext(), SettingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("request_permission", 11);
            this.getContext().startActivity(intent);
        }
        catch (Exception obj) {
        }
    }

    public final void startNotificationService() {
        // The service starts only when this app is an enabled notification listener and
        // PermissionUtil also reports the permission as granted. Otherwise nothing happens.
        if (isNotificationAccessEnabled(this.getContext()) && PermissionUtil.hasPermission(this.getContext())) {
            final Intent intent = new Intent(this.getContext(), NotificationService.class);
            intent.putExtra("data_id_notification", 20);
            this.getContext().startService(intent);
            this.invalidate();
        }
    }

    /**
     * Shows the brightness slider on the overlay. overlayVisible is set even when the method
     * returns early. The overlay is detached from any parent and added last, so it covers all
     * other children, and the SliderAnimator starts from the current brightness progress.
     */
    public final void attachSliderOverlay() {
        this.overlayVisible = true;
        final RelativeLayout overlay = this.overlay;
        if (overlay == null) {
            return;
        }
        overlay.removeAllViews();
        if (overlay.getParent() != null) {
            ((ViewGroup)overlay.getParent()).removeView(overlay);
        }
        this.addView(overlay, -1, -1);
        final ProgressLayout brightnessSlider = this.brightnessSlider;
        if (brightnessSlider != null) {
            final SliderAnimator sliderAnimator = new SliderAnimator(this, overlay, this.wideLayout, brightnessSlider.getProgress(), this.sliderCallback);
            // A LockStateBinding wrapping the brightness slider listens to the animator's
            // controller.
            sliderAnimator.controller.listener = new LockStateBinding(brightnessSlider, 22);
        }
        this.fadeInOverlay();
    }

    /**
     * Shows the time label centered on the overlay (rule 13 is CENTER_IN_PARENT). Unlike the other
     * attach methods, it leaves overlayVisible unchanged.
     */
    public final void attachTimeLabel() {
        final RelativeLayout overlay = this.overlay;
        if (overlay == null) {
            return;
        }
        overlay.removeAllViews();
        if (overlay.getParent() != null) {
            ((ViewGroup)overlay.getParent()).removeView(overlay);
        }
        this.addView(overlay, -1, -1);
        final RelativeLayout.LayoutParams
                layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams.addRule(13);
        final ViewTimeLabel timeLabel = this.timeLabel;
        if (timeLabel != null) {
            overlay.addView(timeLabel, layoutParams);
        }
        this.fadeInOverlay();
    }

    @Override
    public final void onAttachedToWindow() {
        // The service is started before the superclass call, every time the view is attached.
        this.startNotificationService();
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A state load still in flight is disposed here, so its result never reaches detached
        // views.
        this.disposables.clear();
    }

    public final void fadeInOverlay() {
        this.overlay.animate().alpha(1.0f).setDuration(300L).start();
    }

    /**
     * Hosts an AudioHost on the overlay, built for the current layout mode. A new AudioHost
     * replaces audioPanel on each call.
     */
    public final void attachAudioHost() {
        this.overlayVisible = true;
        final RelativeLayout overlay = this.overlay;
        if (overlay == null) {
            return;
        }
        overlay.removeAllViews();
        if (overlay.getParent() != null) {
            ((ViewGroup)overlay.getParent()).removeView(overlay);
        }
        this.addView(overlay, -1, -1);
        this.audioPanel = new AudioHost(overlay, this.wideLayout);
        this.fadeInOverlay();
    }

    /**
     * A null adapter is ignored. Otherwise the enabled flag colours the connectivity bar's first
     * icon and the panel's locationTile.
     */
    public final void updateBluetoothState(final BluetoothAdapter bluetoothAdapter) {
        if (bluetoothAdapter == null) {
            return;
        }
        final boolean enabled = bluetoothAdapter.isEnabled();
        final ToggleIconsLayout iconLayout = this.connectivityBar.iconLayout;
        iconLayout.setIconBackground(iconLayout.firstIcon, enabled, Color.parseColor("#007AFF"));
        final boolean enabled2 = bluetoothAdapter.isEnabled();
        final ControlCenterPanel controlPanel = this.controlPanel;
        controlPanel.locationTile.setIconState(Color.parseColor("#007AFF"), enabled2);
    }

    /**
     * Updates the play/pause icons on both music views. State 3 is PlaybackState.STATE_PLAYING and
     * shows the pause icon, and each view redraws the icon only when the state differs from its
     * cached one.
     */
    public final void updatePlaybackState(final PlaybackState playbackState, final int n) {
        final MusicControlView musicControl = this.musicControl;
        if (playbackState != null) {
            final int state = playbackState.getState();
            if (musicControl.layoutMode != state) {
                final ImageView playButton = musicControl.playButton;
                int imageResource;
                if (state == 3) {
                    imageResource = R.drawable.ic_media_pause;
                }
                else {
                    imageResource = R.drawable.ic_media_play;
                }
                playButton.setImageResource(imageResource);
                musicControl.layoutMode = state;
            }
        }
        final MediaControlView mediaControl = this.mediaControl;
        // A null state leaves the music tile as it was and returns before the media control, so
        // the volume n is not applied either.
        if (playbackState == null) {
            return;
        }
        final int state2 = playbackState.getState();
        final long position = playbackState.getPosition();
        if (mediaControl.playState != state2) {
            final ImageView playIcon = mediaControl.playIcon;
            int imageResource2;
            if (state2 == 3) {
                imageResource2 = R.drawable.ic_media_pause;
            }
            else {
                imageResource2 = R.drawable.ic_media_play;
            }
            playIcon.setImageResource(imageResource2);
            mediaControl.playState = state2;
        }
        // The volume and current position are pushed on every call, not only on state changes, and
        // then the progress bar is redrawn.
        mediaControl.setVolume(n);
        mediaControl.progressView.setCurrentProgress(position);
        mediaControl.refreshProgress();
    }

    public void setBackground(final Bitmap blurBg) {
        this.blurBackground.setBgBlur(blurBg);
    }

    public void setBatterySaveMode(final boolean batterySaveMode) {
        final BatterySaveTileView batterySaveTile = this.batterySaveTile;
        if (batterySaveTile != null) {
            batterySaveTile.setBatterySaveMode(batterySaveMode);
        }
    }

    /**
     * n is a raw system brightness value, converted to a percentage the same way onSlide does it:
     * 128 with a maximum of 255 gives 50. An exception or a 0 result leaves the slider as it was.
     */
    public void setBrightnessChange(final int n) {
        final int n2 = n * 100;
        int n3 = 0;
        try {
            n3 = n2 / getMaxBrightness(this.getContext());

        } catch (Exception ex) {
        }
        if (n3 != 0) {
            final ProgressLayout brightnessSlider = this.brightnessSlider;
            if (brightnessSlider != null) {
                brightnessSlider.setProgress(n3);
            }
        }
    }

    /**
     * The master auto-sync flag colours both the panel's dataTile and the connectivity bar's
     * second icon.
     */
    public final void updateSyncState() {
        final boolean masterSyncAutomatically = ContentResolver.getMasterSyncAutomatically();
        final ControlCenterPanel controlPanel = this.controlPanel;
        controlPanel.dataTile.setIconState(Color.parseColor("#34C759"), masterSyncAutomatically);
        final boolean masterSyncAutomatically2 = ContentResolver.getMasterSyncAutomatically();
        final ToggleIconsLayout iconLayout = this.connectivityBar.iconLayout;
        iconLayout.setIconBackground(iconLayout.secondIcon, masterSyncAutomatically2, Color.parseColor("#34C759"));
    }

    /**
     * Detaches every child and places them all again from the screen width. The blur background is
     * always the first child, so it stays at the bottom. If the context is null, only the blur is
     * re-added and the method returns.
     */
    public final void rebuildLayout() {
        final ControlCenterPanel controlPanel = this.controlPanel;
        controlPanel.rebuildLayout();
        final boolean wideLayout = this.wideLayout;
        final MediaControlView mediaControl = this.mediaControl;
        mediaControl.setLayoutMode(wideLayout);
        final RelativeLayout overlay = this.overlay;
        // This has to be read before removeAllViews, which detaches the overlay too.
        final boolean b = this.indexOfChild(overlay) != -1;
        final RelativeLayout scrollContent = this.scrollContent;
        scrollContent.removeAllViews();
        this.removeAllViews();
        this.addView(this.blurBackground, -1, -1);
        final Context context = this.context;
        if (context == null) {
            return;
        }
        final boolean boolean1 = context.getResources().getBoolean(R.bool.isTablet);
        int width = ContextHelper.getScreenWidth(context);
        // Tablets lay out against half the screen width, so the tiles keep phone proportions.
        if (boolean1) {
            width /= 2;
        }
        // Three sizes drive the whole grid: n is 40% of the width (large tiles), gap is 18% (small
        // tiles and slider width) and n2 is 4% (spacing). At 1080 px these are 432, 194 and 43.
        final int n = width * 2 / 5;
        final int gap = width * 18 / 100;
        final int n2 = width / 25;
        this.pageTiles.removeAllViews();
        this.pageMedia.removeAllViews();
        this.pagePanel.removeAllViews();
        final boolean wideLayout2 = this.wideLayout;
        final MusicControlView musicControl = this.musicControl;
        final ArrayList itemTiles = this.itemTiles;
        final View anchorView = this.anchorView;
        final View brightnessSlider = this.brightnessSlider;
        final ToggleTile toggleTile = this.toggleTile;
        final BatterySaveTileView batterySaveTile = this.batterySaveTile;
        final ProgressLayout volumeSlider = this.volumeSlider;
        final AutoRotateTile autoRotateTile = this.autoRotateTile;
        final ConnectivityToggleBar connectivityBar = this.connectivityBar;
        // Pager arrangement. Each page is filled with its own views, and the indicator is added
        // directly to this view so it stays put while the pages scroll.
        if (wideLayout2) {
            final RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -1);
            this.addView(this.pager, layoutParams2);
            final RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-2, -2);
            layoutParams3.addRule(13);
            this.pageMedia.addView(mediaControl, layoutParams3);
            final RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(-2, -2);
            layoutParams4.addRule(13);
            final int n3 = width / 15;
            layoutParams4.setMargins(n3, 0, n3, 0);
            this.pagePanel.addView(controlPanel, layoutParams4);
            final RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(-2, -2);
            // Rules 11 and 15 are ALIGN_PARENT_RIGHT and CENTER_VERTICAL, which pin the indicator
            // to the right edge at mid-height.
            layoutParams5.addRule(11);
            layoutParams5.addRule(15);
            this.addView(this.pageIndicator, layoutParams5);
            // The anchor is an invisible n2 square centered horizontally (rule 14). It is only
            // there as a reference, and the tiles below are placed relative to it.
            final RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(n2, n2);
            layoutParams6.addRule(14);
            layoutParams6.setMargins(0, width / 10, 0, 0);
            this.pageTiles.addView(anchorView, layoutParams6);
            final RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(-1, width / 22);
            final int n4 = n2 * 2;
            layoutParams7.setMargins(n4, 0, n4, 0);
            // Rule 3 is BELOW. Each following tile is placed below an earlier one by id, so every
            // referenced tile needs its id set and has to be added first.
            layoutParams7.addRule(3, anchorView.getId());
            this.pageTiles.addView(batterySaveTile, layoutParams7);
            final RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(gap / 2, gap / 2);
            layoutParams8.setMargins(0, n2, 0, 0);
            layoutParams8.addRule(3, batterySaveTile.getId());
            // Rule 19 is ALIGN_END, so this tile lines up with the right edge of the battery-save
            // tile.
            layoutParams8.addRule(19, batterySaveTile.getId());
            this.pageTiles.addView(this.launchAppTile, layoutParams8);
            final RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(-1, n2);
            layoutParams9.setMargins(n4, 0, n4, 0);
            layoutParams9.addRule(3, this.launchAppTile.getId());
            this.pageTiles.addView(this.flashlightView, layoutParams9);
            final RelativeLayout.LayoutParams layoutParams15 = new RelativeLayout.LayoutParams(n, n);
            layoutParams15.addRule(3, this.flashlightView.getId());
            // Rule 18 is ALIGN_START. The two n-sized tiles sit below the flashlight view, one at
            // its start edge and one at its end edge.
            layoutParams15.addRule(18, this.flashlightView.getId());
            this.pageTiles.addView(connectivityBar, layoutParams15);
            final RelativeLayout.LayoutParams layoutParams16 = new RelativeLayout.LayoutParams(n, n);
            layoutParams16.addRule(3, this.flashlightView.getId());
            layoutParams16.addRule(19, this.flashlightView.getId());
            this.pageTiles.addView(musicControl, layoutParams16);
            final RelativeLayout.LayoutParams layoutParams17 = new RelativeLayout.LayoutParams(gap, gap);
            layoutParams17.addRule(3, connectivityBar.getId());
            layoutParams17.addRule(18, connectivityBar.getId());
            layoutParams17.setMargins(0, n2, n2, n2);
            this.pageTiles.addView(autoRotateTile, layoutParams17);
            final RelativeLayout.LayoutParams layoutParams18 = new RelativeLayout.LayoutParams(gap, gap);
            // Rule 6 is ALIGN_TOP, which keeps this tile on the same row as the auto-rotate tile.
            layoutParams18.addRule(6, autoRotateTile.getId());
            layoutParams18.addRule(19, connectivityBar.getId());
            this.pageTiles.addView(toggleTile, layoutParams18);
            final RelativeLayout.LayoutParams layoutParams19 = new RelativeLayout.LayoutParams(n, gap);
            layoutParams19.addRule(18, autoRotateTile.getId());
            layoutParams19.addRule(19, toggleTile.getId());
            layoutParams19.addRule(3, autoRotateTile.getId());
            this.pageTiles.addView(this.screenTimeoutTile, layoutParams19);
            final RelativeLayout.LayoutParams layoutParams20 = new RelativeLayout.LayoutParams(gap, n);
            layoutParams20.addRule(3, musicControl.getId());
            // Rule 17 is END_OF. The two sliders sit side by side to the right of the toggle tile,
            // each gap wide and n tall.
            layoutParams20.addRule(17, toggleTile.getId());
            layoutParams20.setMargins(n2, n2, n2, 0);
            this.pageTiles.addView(brightnessSlider, layoutParams20);
            final RelativeLayout.LayoutParams layoutParams21 = new RelativeLayout.LayoutParams(gap, n);
            layoutParams21.addRule(3, musicControl.getId());
            layoutParams21.addRule(17, brightnessSlider.getId());
            layoutParams21.setMargins(0, n2, 0, 0);
            this.pageTiles.addView(volumeSlider, layoutParams21);
            // Item tiles go in rows of four below the screen timeout tile
            for (int i = 0; i < itemTiles.size(); ++i) {
                final RelativeLayout.LayoutParams layoutParams14 = new RelativeLayout.LayoutParams(gap, gap);
                layoutParams14.setMargins(0, n2, n2, 0);
                // Indices 0-3 sit below the timeout tile, 4-7 below item 0 and every index from 8
                // on below item 4. Each row starts at the timeout tile's start edge and continues
                // to the end of the previous item.
                if (i < 4) {
                    layoutParams14.addRule(3, this.screenTimeoutTile.getId());
                    if (i == 0) {
                        layoutParams14.addRule(18, this.screenTimeoutTile.getId());
                    }
                    else {
                        layoutParams14.addRule(17, ((View) itemTiles.get(i - 1)).getId());
                    }
                }
                else if (i < 8) {
                    layoutParams14.addRule(3, ((View) itemTiles.get(0)).getId());
                    if (i == 4) {
                        layoutParams14.addRule(18, this.screenTimeoutTile.getId());
                    }
                    else {
                        layoutParams14.addRule(17, ((View)itemTiles.get(i - 1)).getId());
                    }
                }
                else {
                    layoutParams14.addRule(3, ((View)itemTiles.get(4)).getId());
                    if (i == 8) {
                        layoutParams14.addRule(18, this.screenTimeoutTile.getId());
                    }
                    else {
                        layoutParams14.addRule(17, ((View)itemTiles.get(i - 1)).getId());
                    }
                }
                this.pageTiles.addView((View)itemTiles.get(i), layoutParams14);
            }
        }
        else {
            this.addView(this.scrollView, -1, -1);
            // Scroll-view arrangement. An invisible anchor, 3*n2 wide and n+gap+n2 tall, is
            // centered vertically and acts as the left margin and vertical reference for the row
            // of tiles.
            final int n5 = n2 * 3;
            final int n6 = n + gap + n2;
            final RelativeLayout.LayoutParams layoutParams22 = new RelativeLayout.LayoutParams(n5, n6);
            layoutParams22.addRule(15);
            scrollContent.addView(anchorView, layoutParams22);
            final RelativeLayout.LayoutParams layoutParams23 = new RelativeLayout.LayoutParams(n, n);
            layoutParams23.addRule(17, anchorView.getId());
            layoutParams23.addRule(6, anchorView.getId());
            layoutParams23.setMargins(0, 0, n2, n2);
            scrollContent.addView(connectivityBar, layoutParams23);
            final ViewGroup.MarginLayoutParams layoutParams24 = new RelativeLayout.LayoutParams(-1, width / 22);
            layoutParams24.setMargins(n5, n5 / 2, n5, (int)(width * 4.8f / 100.0f));
            // The battery-save tile goes directly into this view rather than into scrollContent,
            // so it does not scroll with the tiles.
            this.addView(batterySaveTile, layoutParams24);
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(n, n);
            layoutParams.addRule(6, anchorView.getId());
            layoutParams.addRule(17, connectivityBar.getId());
            layoutParams.setMargins(0, 0, n2, n2);
            scrollContent.addView(musicControl, layoutParams);
            final RelativeLayout.LayoutParams layoutParams25 = new RelativeLayout.LayoutParams(gap, gap);
            layoutParams25.addRule(17, anchorView.getId());
            layoutParams25.addRule(3, connectivityBar.getId());
            scrollContent.addView(autoRotateTile, layoutParams25);
            final RelativeLayout.LayoutParams layoutParams26 = new RelativeLayout.LayoutParams(gap, gap);
            layoutParams26.addRule(3, connectivityBar.getId());
            layoutParams26.addRule(19, connectivityBar.getId());
            scrollContent.addView(toggleTile, layoutParams26);
            final RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(n, gap);
            layoutParams4.addRule(3, musicControl.getId());
            layoutParams4.addRule(17, connectivityBar.getId());
            scrollContent.addView(this.screenTimeoutTile, layoutParams4);
            // Both sliders are n6 tall, the same height as the anchor, so they span the large tile
            // plus the small tile row beside it.
            final RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(gap, n6);
            layoutParams5.addRule(17, musicControl.getId());
            layoutParams5.addRule(6, anchorView.getId());
            layoutParams5.setMargins(0, 0, n2, 0);
            scrollContent.addView(brightnessSlider, layoutParams5);
            final RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(gap, n6);
            layoutParams6.addRule(6, anchorView.getId());
            layoutParams6.addRule(17, brightnessSlider.getId());
            scrollContent.addView(volumeSlider, layoutParams6);
            // Item tiles go in columns of three to the right of the volume slider
            View element2 = volumeSlider;
            for (int j = 0; j < itemTiles.size(); ++j) {
                final RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(gap, gap);
                // n7 is the row inside a three-tile column. Row 0 aligns with the top of the
                // volume slider, row 1 with the bottom of the music tile (rule 8, ALIGN_BOTTOM)
                // and row 2 with the bottom of the volume slider.
                final int n7 = j % 3;
                if (n7 == 0 && j > 0) {
                    // Each new column starts after the first tile of the previous column. Tiles
                    // 3-5 follow tile 0, and tiles 0-2 follow the volume slider.
                    element2 = (View)itemTiles.get(j - 3);
                }
                layoutParams7.addRule(17, element2.getId());
                if (n7 == 0) {
                    layoutParams7.addRule(6, volumeSlider.getId());
                }
                else {
                    layoutParams7.addRule(8, n7 == 1 ? musicControl.getId() : volumeSlider.getId());
                }
                // The last tile gets twice the end margin, which leaves space after the final
                // column.
                layoutParams7.setMargins(n2, 0, j < itemTiles.size() - 1 ? n2 : n2 * 2, 0);
                scrollContent.addView((View)itemTiles.get(j), layoutParams7);
            }
        }
        // b was recorded before removeAllViews detached everything. An overlay that was showing is
        // put back into this view, last, so it stays on top of every other child.
        if (b) {
            if (overlay.getParent() != null) {
                ((ViewGroup)overlay.getParent()).removeView(overlay);
            }
            this.addView(overlay, -1, -1);
        }
    }

    /**
     * The media control always gets the raw value. The slider gets volume as a percentage of the
     * music stream's maximum (stream 3 is STREAM_MUSIC): 7 of 15 gives 46. audioManager has to be
     * set before this is called.
     */
    public final void setVolume(final int volume) {
        this.mediaControl.setVolume(volume);
        if (this.lastVolume != volume) {
            this.volumeSlider.setProgress(volume * 100 / this.audioManager.getStreamMaxVolume(3));
        }
    }

    /**
     * One Wi-Fi enabled flag drives the connectivity bar's hotspotIcon, the panel's hotspotTile
     * and the battery-save tile. The tile is then redrawn with its current state.
     */
    public final void updateWifiState(final WifiManager wifiManager) {
        final boolean wifiEnabled = wifiManager.isWifiEnabled();
        final ConnectivityToggleBar connectivityBar = this.connectivityBar;
        connectivityBar.setIconBackground(connectivityBar.hotspotIcon, wifiEnabled, Color.parseColor("#007AFF"));
        final boolean wifiEnabled2 = wifiManager.isWifiEnabled();
        final ControlCenterPanel controlPanel = this.controlPanel;
        controlPanel.hotspotTile.setIconState(Color.parseColor("#007AFF"), wifiEnabled2);
        final boolean wifiEnabled3 = wifiManager.isWifiEnabled();
        final BatterySaveTileView batterySaveTile = this.batterySaveTile;
        batterySaveTile.wifiEnabled = wifiEnabled3;
        batterySaveTile.refresh(batterySaveTile.state, null);
    }

    /** Closes the expanded slider or timer, back to the tiles. */
    public final void closePanel() {
        // Nothing happens when no overlay is attached, so this is safe to call from any state.
        if (this.indexOfChild(this.overlay) != -1) {
            this.dismissOverlay();
        }
    }

    /** Re-reads the states a click may have changed. */
    public final void refreshViews() {
        this.updateSyncState();
        this.screenTimeoutTile.refreshTimeout();
        this.timeLabel.updateTime();
    }

    /** Brightness, rotation and the timeout need the write-settings grant: asks for it. */
    public final void requestWriteSettings() {
        // Goes through openSettings, which also closes the panel first.
        this.openSettings();
    }

    /**
     * Has the same effect as requestWriteSettings.
     */
    public final void requestPermission() {
        this.openSettings();
    }

    /** A tap on the music tile: on one of its buttons it runs that button, elsewhere it shows the media page. */
    public final void showMusicControl() {
        // A non-null touchedView means the tap landed on one of the tile's buttons. reset() is
        // then called, and the page is not changed.
        if (this.musicControl.touchedView != null) {
            this.musicControl.reset();
            return;
        }
        // Page 1 is the media page, and it is reached with a smooth scroll.
        this.pager.setCurrentItem(1, true);
    }

    /** The media views back to their texts for "nothing playing". */
    public final void resetMedia() {
        this.resetMusicText();
        // The title flag is set after the texts are reset, marking the tile as showing its default
        // title.
        this.musicControl.isDefaultTitle = true;
        this.mediaControl.clear();
    }

    /** Asks the service to look for a playing session again. */
    public final void updateMedia() {
        // Starting the service again only happens when both permission checks in
        // startNotificationService pass.
        this.startNotificationService();
    }

    /**
     * Has the same effect as resetMedia.
     */
    public final void clearMedia() {
        this.resetMedia();
    }

    /**
     * Has the same effect as resetMedia.
     */
    public final void clearMediaInfo() {
        this.resetMedia();
    }

    /**
     * Passing true finishes opening the panel, and false hides it and arms the next state reload.
     */
    public final void setShown(final boolean shown) {
        if (shown) {
            this.showPanel();
        } else {
            this.hidePanel();
        }
    }

    /** Lays the tiles out as a drag of the given length would. */
    public final void setStartPosition(final float offset) {
        this.onSlide(offset);
    }

    /**
     * Has the same effect as showPanel.
     */
    public final void showAnimated() {
        this.showPanel();
    }

    /** Opens the panel on its connectivity page. */
    public final void onQuickAction() {
        this.controlCallback.panel.onPanelTap();
        // Page 2 is the panel page, and it is shown without a scroll animation. controlCallback
        // and its panel have to be set.
        this.pager.setCurrentItem(2, false);
    }

    public final void onBackAction() {
        // Closing is handed entirely to controlCallback, which has to be set.
        this.controlCallback.close();
    }

    /**
     * Stops animations only on the tiles in controlViews and on the blur. The indicator, panel,
     * media control and overlay keep animating.
     */
    public final void cancelAnimations() {
        for (ControlItemView view : (ArrayList<ControlItemView>) this.controlViews) {
            view.animate().cancel();
        }
        this.blurBackground.animate().cancel();
    }

    /**
     * Passing false does nothing. There is no reopening path here.
     */
    public final void setClosing(final boolean closing) {
        if (closing) {
            this.hidePanel();
        }
    }

    /** A tap on a slider gives a short vibration when the user asked for it. */
    public static void callVibrator(final Context context) {
        // The preference is off by default, so there is no vibration unless it was stored as true.
        if (AppPrefs.getPrefs(context).getBoolean("vibration_control", false)) {
            ContextHelper.vibrate(context);
        }
    }

    /**
     * Only the optional vibration happens here. Nothing else is opened.
     */
    public static void openBrightness(final Context context) {
        callVibrator(context);
    }
}
