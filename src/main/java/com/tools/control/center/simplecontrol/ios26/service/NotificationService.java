/*
 * Runs a notification listener service that owns a floating control-center overlay and feeds it
 * media and device state. Intents sent to onStartCommand carry an integer under
 * data_id_notification that selects an overlay action. The service builds or rebuilds the overlay
 * when first_init_service is false, or when an action-11 intent finds none. Media sessions come
 * from MediaSessionManager and are batched by a one-second delayed task. Metadata and playback
 * updates reach the overlay's panel views only while the control center is enabled and
 * serviceReady is set. Receivers and observers registered in onCreate and by each overlay are
 * released in onDestroy, and clearing first_init_service on destroy or listener disconnect makes
 * the next start rebuild the overlay.
 */
package com.tools.control.center.simplecontrol.ios26.service;

import app.controlcenter.ControlCenterOverlay;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.control2.ActiveSessionsListener;
import app.control2.HeadsetStateCallable;
import app.control2.MediaSessionCallback;
import app.control2.ResultConsumer;
import app.control2.ServiceTask;
import app.control2.VolumeObserver;

import values.ValueHolder;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.rx.CallableObservable;
import app.rx.CombineSource;
import app.rx.SubscribeOnObservable;
import app.rx.TimeoutObservable;


import mainthread.SchedulerRegistry;
import app.observer.BrightnessObserver;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.controlcenter.TorchState;

import app.ui.DispatchReceiver;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.controlcenter.position.ControlDispatcher;
import app.controlcenter2.ControlCenterView;
import app.controlcenter2.ControlCallback;
import app.music.controls.MusicControlView;
import app.music.controls.MediaControlView;
import app.music.controls.ActionClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.controlcenter.position.SeekBarView;
import helpers.ContextHelper;

import com.tools.control.center.simplecontrol.ios26.R;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;
import com.tools.control.center.simplecontrol.ios26.util.PermissionUtils;

public class NotificationService extends NotificationListenerService {
    /**
     * Constant 0, assigned in the static block below rather than inline.
     */
    public static final int NO_FLAGS;

    /**
     * Registered in onCreate for screen, configuration, power-save, location-provider and charger
     * broadcasts, and unregistered in onDestroy.
     */
    public DispatchReceiver screenReceiver;
    /**
     * Set true in onCreate; updateMetadata and updatePlaybackState do nothing while it is false.
     */
    public boolean serviceReady;
    /**
     * Watches Settings.System including descendant URIs; registered in onCreate and unregistered
     * in onDestroy.
     */
    public VolumeObserver settingsObserver;
    /**
     * Current overlay, or null before the first build and after onDestroy. onStartCommand and
     * onListenerConnected replace it wholesale, hiding and releasing the old one first.
     */
    public ControlCenterOverlay controlCenter;
    /**
     * Last non-empty session list accepted by handleActiveSessions, kept for the delayed
     * sessionsTask.
     */
    public List sessions;
    /**
     * Created once in onCreate and handed to every overlay the service builds, so it outlives
     * overlay rebuilds.
     */
    public TorchState torchState;
    /**
     * Created in onCreate; handleActiveSessions and action 23 post to it, so neither may run
     * before onCreate.
     */
    public Handler handler;
    /**
     * Read by updateMetadata and updatePlaybackState; onDestroy drops it only when a session
     * manager was connected.
     */
    public MediaController mediaController;
    /**
     * Obtained lazily by connectSessionManager and reset to null if session access fails, so a
     * later call retries.
     */
    public MediaSessionManager sessionManager;
    public AudioManager audioManager;
    /**
     * Registered for active-session changes with this service's component and removed in
     * onDestroy.
     */
    public final ActiveSessionsListener sessionsListener = new ActiveSessionsListener(this);
    public final ServiceTask stateTask = new ServiceTask(this, 0);
    /**
     * Posted by handleActiveSessions one second after the latest session change.
     */
    public final ServiceTask sessionsTask = new ServiceTask(this, 1);
    public final MediaSessionCallback mediaCallback = new MediaSessionCallback(this);
    public final ServiceTask progressTask = new ServiceTask(this, 2);
    /**
     * Passed to the constructor of each ControlCenterOverlay built here.
     */
    public final ControlDispatcher controlRouter = new ControlDispatcher(this, 3);

    static {
        NO_FLAGS = 0;
    }

    /**
     * playbackState is used only in the null check. The emitted values come from two
     * HeadsetStateCallable sources, modes 1 and 0, joined by a ControlDispatcher built around
     * ValueHolder(13).
     */
    public static void observePlaybackState(NotificationService notificationService, PlaybackState playbackState) {
        if (notificationService.controlCenter == null || playbackState == null) {
            return;
        }
        HeadsetStateCallable firstCallable = new HeadsetStateCallable(notificationService, 1);
        CallableObservable firstSource = new CallableObservable(firstCallable);
        HeadsetStateCallable secondCallable = new HeadsetStateCallable(notificationService, 0);
        CallableObservable secondSource = new CallableObservable(secondCallable);
        ValueHolder value = new ValueHolder(13);
        ControlDispatcher combiner = new ControlDispatcher(value, 4);
        // Same positive-size check RxJava applies to combining sources; Flowable.bufferSize() is
        // 128 by default.
        int bufferSize = Flowable.bufferSize();
        ObservableSource[] sources = {firstSource, secondSource};
        if (bufferSize <= 0) {
            throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
        }
        CombineSource combined = new CombineSource(sources, combiner, bufferSize);
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler timeScheduler = Schedulers.computation();
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(timeScheduler, "scheduler is null");
        // Wraps the combined stream in the timeout operator, measured in seconds and timed on the
        // computation scheduler.
        TimeoutObservable timed = new TimeoutObservable(combined, unit, timeScheduler);
        Scheduler backgroundScheduler = Schedulers.io();
        Objects.requireNonNull(backgroundScheduler, "scheduler is null");
        // Subscription, and so the two callables, runs on the io scheduler rather than the
        // caller's thread.
        Observable subscribed = new SubscribeOnObservable(timed, backgroundScheduler);
        // The main-thread scheduler must be set before this method runs; if it is null, a
        // NullPointerException is thrown instead of subscribing.
        Scheduler mainScheduler = SchedulerRegistry.mainThread;
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        // Results are delivered on the main thread
        Observable observed = subscribed.observeOn(mainScheduler);
        // LambdaObserver takes onNext, onError, onComplete and onSubscribe in that order.
        // ResultConsumer mode 1 receives each combined result and mode 2 any error, while
        // completion and subscription are ignored.
        observed.subscribe(new LambdaObserver(new ResultConsumer(notificationService, 1), new ResultConsumer(notificationService, 2), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    /**
     * Connects only once, because a non-null sessionManager means an earlier call succeeded.
     */
    public final void connectSessionManager() {
        if (this.sessionManager == null) {
            this.sessionManager = (MediaSessionManager) getApplicationContext().getSystemService("media_session");
            ComponentName componentName = new ComponentName(getApplicationContext(), NotificationService.class);
            try {
                // Current sessions are handled before the listener is registered, so sessions
                // already active at connect time are not missed. getActiveSessions throws
                // SecurityException when this component lacks notification access, which lands in
                // the catch.
                handleActiveSessions(this.sessionManager.getActiveSessions(componentName));
                this.sessionManager.addOnActiveSessionsChangedListener(this.sessionsListener, componentName);
            } catch (Exception ignored) {
                // Clearing the manager lets action 20 or an overlay rebuild try again later.
                this.sessionManager = null;
            }
        }
    }

    /**
     * All three must hold: an overlay exists, overlay permission is granted, and the
     * ena_control_center preference is true. An unset preference counts as false.
     */
    public final boolean isControlCenterEnabled() {
        return this.controlCenter != null && PermissionUtils.hasOverlayPermission(this)
                && AppPrefs.get(this).getBoolean("ena_control_center", false);
    }


    /**
     * Fills the panel's two media views from the metadata, then wires their icon clicks to the
     * controller's package. Null metadata leaves the texts unchanged but still reaches the click
     * wiring.
     */
    public final void updateMetadata(MediaMetadata mediaMetadata) {
        if (isControlCenterEnabled() && this.serviceReady) {
            ControlCenterView controlPanelView = this.controlCenter.controlPanelView;
            MediaController mediaController = this.mediaController;
            MusicControlView musicControlView = controlPanelView.musicControl;
            if (mediaMetadata != null) {
                String string = mediaMetadata.getString("android.media.metadata.TITLE");
                String string2 = mediaMetadata.getString("android.media.metadata.ARTIST");
                // A missing title clears the primary text. A missing artist shows the view's own
                // title field instead and sets isDefaultTitle.
                TextView textView = musicControlView.primaryText;
                if (string != null) {
                    textView.setText(string);
                    // TextView marquee scrolling runs only on a selected view when that ellipsize
                    // mode is set.
                    textView.setSelected(true);
                } else {
                    textView.setText("");
                }
                TextView textView2 = musicControlView.secondaryText;
                if (string2 != null) {
                    musicControlView.isDefaultTitle = false;
                    textView2.setText(string2);
                    textView2.setSelected(true);
                } else {
                    musicControlView.isDefaultTitle = true;
                    textView2.setText(musicControlView.title);
                }
            }
            MediaControlView progressView = controlPanelView.mediaControl;
            // The second view needs metadata, a controller and its playback info; otherwise it
            // keeps its previous content.
            if (mediaMetadata != null && mediaController != null && mediaController.getPlaybackInfo() != null) {
                PlaybackState playbackState = mediaController.getPlaybackState();
                // Without a playback state, progress starts at 0.
                long position = playbackState != null ? playbackState.getPosition() : 0L;
                String string3 = mediaMetadata.getString("android.media.metadata.TITLE");
                String string4 = mediaMetadata.getString("android.media.metadata.ARTIST");
                long duration = mediaMetadata.getLong("android.media.metadata.DURATION");
                int maxVolume = mediaController.getPlaybackInfo().getMaxVolume();
                int currentVolume = mediaController.getPlaybackInfo().getCurrentVolume();
                Bitmap bitmap = mediaMetadata.getBitmap("android.media.metadata.ALBUM_ART");
                // Album art is preferred and the generic art bitmap is the fallback. With neither,
                // the placeholder icon is shown on a translucent black rounded background.
                if (bitmap == null) {
                    bitmap = mediaMetadata.getBitmap("android.media.metadata.ART");
                }
                float heightControl = progressView.heightControl;
                // Sizes are percentages of heightControl. With heightControl 1000, the app icon is
                // 43 px and the artwork 267 px, and the corner radius is 43 * 42 / 180 = 10 px
                // after integer division.
                int height = (int) (4.3f * heightControl / 100.0f);
                ImageView imageView = progressView.rightIcon;
                if (bitmap != null) {
                    imageView.setBackgroundColor(0);
                    int height2 = (int) (heightControl * 26.7f / 100.0f);
                    // Artwork is scaled to a height2 square and center-cropped. It takes the same
                    // corner radius as the app icon, derived from height and not height2.
                    Glide.with(imageView).as(Drawable.class).load(bitmap).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                            .apply(new RequestOptions().override(height2, height2).transform(new CenterCrop(), new RoundedCorners(height * 42 / 180))).into(imageView);
                } else {
                    imageView.setImageResource(R.drawable.photos_color_icon);
                    imageView.setBackground(ContextHelper.createRoundedDrawable(height, Color.parseColor("#99000000")));
                }
                String packageName2 = mediaController.getPackageName();
                ImageView imageView2 = progressView.leftIcon;
                RequestManager e3 = Glide.with(imageView2);
                Context context = progressView.getContext();
                Drawable applicationIcon;
                // A package that is not installed throws NameNotFoundException, so the placeholder
                // drawable stands in for the app icon.
                try {
                    PackageManager packageManager = context.getPackageManager();
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName2, 0);
                    applicationIcon = packageManager.getApplicationIcon(applicationInfo);
                } catch (Exception ignored) {
                    applicationIcon = context.getDrawable(R.drawable.photos_color_icon);
                }
                e3.load(applicationIcon).apply(new RequestOptions().override(height, height).transform(new CenterCrop(), new RoundedCorners(height * 42 / 180))).into(imageView2);
                TextView textView3 = progressView.appNameText;
                Context context2 = progressView.getContext();
                String str;
                // Same lookup for the label, falling back to this app's own name string.
                try {
                    PackageManager packageManager2 = context2.getPackageManager();
                    ApplicationInfo applicationInfo2 = packageManager2.getApplicationInfo(packageName2, 0);
                    str = packageManager2.getApplicationLabel(applicationInfo2).toString();
                } catch (Exception ignored) {
                    str = context2.getString(R.string.app_name);
                }
                textView3.setText(str);
                // showDefaultContent stays true only when the title is missing. A missing artist
                // leaves the subtitle's previous text.
                progressView.showDefaultContent = true;
                if (string3 != null) {
                    TextView textView4 = progressView.titleText;
                    textView4.setText(string3);
                    textView4.setSelected(true);
                    progressView.showDefaultContent = false;
                }
                if (string4 != null) {
                    TextView textView5 = progressView.subtitleText;
                    textView5.setText(string4);
                    textView5.setSelected(true);
                }
                SeekBarView progressBarView = progressView.progressBar;
                // Progress uses the metadata duration as maximum and the playback position as
                // value, both in milliseconds, and duration reads 0 when absent. The volume bar
                // uses the stream's max and current volume.
                progressBarView.setMaxProgress(duration);
                progressBarView.setCurrentProgress(position);
                SeekBarView progressBarView2 = progressView.volumeBar;
                progressBarView2.setMaxProgress(maxVolume);
                progressBarView2.setCurrentProgress(currentVolume);
                // Runs once, after every text, icon and bar value has been set.
                progressView.refreshLayout();
            }
            ControlCenterView controlPanelView2 = this.controlCenter.controlPanelView;
            // Runs whether or not the media block above ran, reading the controller's package
            // name.
            String packageName3 = this.mediaController.getPackageName();
            ControlCallback panelCallback = new ControlCallback(controlPanelView2, 0);
            MediaControlView mediaControlView = controlPanelView2.mediaControl;
            // An empty package name leaves any click listeners set earlier in place.
            if (packageName3.isEmpty()) {
                return;
            }
            // The artwork icon gets action 0 and the app icon action 1, both bound to the same
            // ControlCallback and package name.
            mediaControlView.rightIcon.setOnClickListener(new ActionClickListener(panelCallback, this, packageName3, 0));
            mediaControlView.leftIcon.setOnClickListener(new ActionClickListener(panelCallback, this, packageName3, 1));
        }
    }


    /**
     * Pushes the state and current volume to the panel. If reading the playback info throws, the
     * catch repeats the update with volume 0, still behind the enabled, ready and null checks.
     */
    public final void updatePlaybackState(PlaybackState playbackState) {
        try {
            if (isControlCenterEnabled() && this.serviceReady) {
                if (this.mediaController != null && this.mediaController.getPlaybackInfo() != null && playbackState != null) {
                    this.controlCenter.controlPanelView.updatePlaybackState(playbackState, this.mediaController.getPlaybackInfo().getCurrentVolume());
                }
            }
        } catch (Exception ignored) {
            if (isControlCenterEnabled() && this.serviceReady && this.mediaController != null && playbackState != null) {
                this.controlCenter.controlPanelView.updatePlaybackState(playbackState, 0);
            }
        }
    }


    /**
     * Ignores null or empty lists and keeps the previous sessions. Otherwise it stores the list
     * and restarts a one-second timer. Removing the pending sessionsTask first means a burst of
     * changes, for example three within 500 ms, runs the task once, one second after the last.
     */
    public final void handleActiveSessions(List list) {
        if (isControlCenterEnabled() && list != null && list.size() != 0) {
            this.sessions = list;
            this.handler.removeCallbacks(this.sessionsTask);
            this.handler.postDelayed(this.sessionsTask, 1000L);
        }
    }

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        // Set at creation so update calls that arrive afterwards are processed.
        this.serviceReady = true;
        this.torchState = new TorchState(this, new ResultConsumer(this, 0));
        this.screenReceiver = new DispatchReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.CONFIGURATION_CHANGED");
        intentFilter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
        intentFilter.addAction("android.location.PROVIDERS_CHANGED");
        intentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
        intentFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        // API 33 and above register with the exported flag, while older versions use the plain
        // registerReceiver overload. The receiver is unregistered in onDestroy.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(this.screenReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(this.screenReceiver, intentFilter);
        }
        this.audioManager = (AudioManager) getApplicationContext().getSystemService("audio");
        // The no-argument Handler binds to the calling thread's looper; onCreate runs on the main
        // thread, so posted tasks run there.
        this.handler = new Handler();
        this.settingsObserver = new VolumeObserver(this);
        // Passing true also delivers changes to descendant URIs under Settings.System.
        getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this.settingsObserver);
    }

    @Override // android.app.Service
    public final void onDestroy() {
        super.onDestroy();
        // The session listener is removed only if connectSessionManager succeeded, and the
        // controller reference is dropped with it.
        MediaSessionManager mediaSessionManager = this.sessionManager;
        if (mediaSessionManager != null) {
            mediaSessionManager.removeOnActiveSessionsChangedListener(this.sessionsListener);
            this.sessionManager = null;
            if (this.mediaController != null) {
                this.mediaController = null;
            }
        }
        // Pairs with the registration in onCreate.
        unregisterReceiver(this.screenReceiver);
        // Clearing first_init_service makes the next onStartCommand with an intent build a fresh
        // overlay.
        AppPrefs.get(this).edit().putBoolean("first_init_service", false).apply();
        getApplicationContext().getContentResolver().unregisterContentObserver(this.settingsObserver);
        ControlCenterOverlay controlCenterOverlay = this.controlCenter;
        if (controlCenterOverlay != null) {
            // The overlay's own receiver and brightness observer are released before its updates
            // stop and its views are hidden.
            releaseOverlay(controlCenterOverlay);
            controlCenterOverlay.stopUpdates();
            controlCenterOverlay.hideViews();
            this.controlCenter = null;
        }
    }

    @Override // android.service.notification.NotificationListenerService, android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent goes straight to the superclass with no overlay action.
        if (intent == null) {
            return super.onStartCommand(null, flags, startId);
        }
        // The overlay is rebuilt when first_init_service is false, or when none exists and the
        // action is 11.
        if (!getSharedPreferences("sharedpreferences", 0).getBoolean("first_init_service", false) || (this.controlCenter == null && intent.getIntExtra("data_id_notification", -1) == 11)) {
            // Setting the flag stops later intents from rebuilding again until onDestroy or
            // onListenerDisconnected clears it.
            AppPrefs.get(this).edit().putBoolean("first_init_service", true).apply();
            ControlCenterOverlay controlCenterOverlay = this.controlCenter;
            if (controlCenterOverlay != null) {
                controlCenterOverlay.hideViews();
                // The old overlay is hidden and its registrations released before the reference is
                // replaced.
                releaseOverlay(controlCenterOverlay);
            }
            this.controlCenter = null;
            this.controlCenter = new ControlCenterOverlay(this, this.controlRouter, this.torchState);
            connectSessionManager();
        }
        // Unknown values, and a missing extra (which reads as -1), fall through to the superclass
        // with no overlay change.
        switch (intent.getIntExtra("data_id_notification", -1)) {
            case 10:
                ControlCenterOverlay controlCenterOverlay2 = this.controlCenter;
                if (controlCenterOverlay2 != null) {
                    controlCenterOverlay2.refreshViews();
                    break;
                }
                break;
            case 11:
                // Action 11 always hides the overlay. The edge handle is added back only when the
                // control center is enabled and both notification access and overlay permission
                // are granted.
                if (!getSharedPreferences("sharedpreferences", 0).getBoolean("ena_control_center", false) || !PermissionUtils.hasNotificationAccess(this) || !PermissionUtils.hasOverlayPermission(this)) {
                    ControlCenterOverlay controlCenterOverlay3 = this.controlCenter;
                    if (controlCenterOverlay3 != null) {
                        controlCenterOverlay3.hideViews();
                        break;
                    }
                } else {
                    ControlCenterOverlay controlCenterOverlay4 = this.controlCenter;
                    if (controlCenterOverlay4 != null) {
                        controlCenterOverlay4.hideViews();
                        this.controlCenter.addEdgeHandle();
                        break;
                    }
                }
                break;
            case 13:
                ControlCenterOverlay controlCenterOverlay5 = this.controlCenter;
                if (controlCenterOverlay5 != null) {
                    controlCenterOverlay5.updateSettings();
                    break;
                }
                break;
            case 14:
                ControlCenterOverlay controlCenterOverlay6 = this.controlCenter;
                if (controlCenterOverlay6 != null) {
                    // The media section is reset and then updated, in that order.
                    controlCenterOverlay6.controlPanelView.resetMedia();
                    controlCenterOverlay6.controlPanelView.updateMedia();
                    break;
                }
                break;
            case 16:
                ControlCenterOverlay controlCenterOverlay7 = this.controlCenter;
                if (controlCenterOverlay7 != null) {
                    controlCenterOverlay7.hidePanel();
                    break;
                }
                break;
            case 18:
                ControlCenterOverlay controlCenterOverlay8 = this.controlCenter;
                if (controlCenterOverlay8 != null) {
                    controlCenterOverlay8.refreshViews();
                    break;
                }
                break;
            case 19:
                ControlCenterOverlay controlCenterOverlay9 = this.controlCenter;
                if (controlCenterOverlay9 != null) {
                    // Only clears the flag; this class never sets it back to true.
                    controlCenterOverlay9.isTouchEnabled = false;
                    break;
                }
                break;
            case 20:
                // Retries the session connection, for example after a failure left sessionManager
                // null.
                connectSessionManager();
                break;
            case 21:
                ControlCenterOverlay controlCenterOverlay10 = this.controlCenter;
                if (controlCenterOverlay10 != null) {
                    View view = controlCenterOverlay10.edgeHandleView;
                    if (view != null && view.isAttachedToWindow()) {
                        // 8 is View.GONE. Only an attached handle is hidden; a detached or missing
                        // one is left as is.
                        view.setVisibility(8);
                        break;
                    }
                }
                break;
            case 22:
                ControlCenterOverlay controlCenterOverlay11 = this.controlCenter;
                if (controlCenterOverlay11 != null) {
                    View view2 = controlCenterOverlay11.edgeHandleView;
                    if (view2 != null && view2.isAttachedToWindow()) {
                        // 0 is View.VISIBLE, with the same attachment check as action 21.
                        view2.setVisibility(0);
                        break;
                    }
                }
                break;
            case 23:
                ControlCenterOverlay controlCenterOverlay12 = this.controlCenter;
                if (controlCenterOverlay12 != null) {
                    controlCenterOverlay12.hidePanel();
                    // After hiding the panel, the overlay schedules update 1 on the service
                    // handler.
                    this.controlCenter.postUpdate(1, this.handler);
                    break;
                }
                break;
            case 24:
                ControlCenterOverlay controlCenterOverlay13 = this.controlCenter;
                if (controlCenterOverlay13 != null) {
                    controlCenterOverlay13.hidePanel();
                    break;
                }
                break;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override // android.service.notification.NotificationListenerService, android.app.Service
    public final boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override // android.service.notification.NotificationListenerService
    public final void onListenerConnected() {
        super.onListenerConnected();
        // A true flag means onStartCommand has run since the last destroy or disconnect, so the
        // overlay is rebuilt now that the listener is connected.
        if (getSharedPreferences("sharedpreferences", 0).getBoolean("first_init_service", false)) {
            ControlCenterOverlay controlCenterOverlay = this.controlCenter;
            if (controlCenterOverlay != null) {
                controlCenterOverlay.hideViews();
                releaseOverlay(controlCenterOverlay);
            }
            this.controlCenter = null;
            this.controlCenter = new ControlCenterOverlay(this, this.controlRouter, this.torchState);
            connectSessionManager();
        }
        // Same enable and permission rule as action 11: hide, then re-add the edge handle.
        if (getSharedPreferences("sharedpreferences", 0).getBoolean("ena_control_center", false) && PermissionUtils.hasNotificationAccess(this) && PermissionUtils.hasOverlayPermission(this)) {
            ControlCenterOverlay controlCenterOverlay2 = this.controlCenter;
            if (controlCenterOverlay2 != null) {
                controlCenterOverlay2.hideViews();
                this.controlCenter.addEdgeHandle();
            }
        }
    }

    /**
     * Undoes the overlay's registrations through the overlay's own service context. The
     * screen-state receiver must still be registered, since unregisterReceiver throws
     * IllegalArgumentException otherwise. The brightness observer may be absent.
     */
    private void releaseOverlay(ControlCenterOverlay overlay) {
        Context context = overlay.service;
        context.unregisterReceiver(overlay.screenStateReceiver);
        BrightnessObserver brightnessObserver = overlay.brightnessObserver;
        if (brightnessObserver != null) {
            context.getContentResolver().unregisterContentObserver(brightnessObserver);
        }
    }

    @Override // android.service.notification.NotificationListenerService
    public final void onListenerDisconnected() {
        super.onListenerDisconnected();
        // Views are hidden and updates stopped, but unlike onDestroy, the overlay reference is
        // kept.
        ControlCenterOverlay controlCenterOverlay = this.controlCenter;
        if (controlCenterOverlay != null) {
            controlCenterOverlay.hideViews();
            this.controlCenter.stopUpdates();
            ControlCenterOverlay controlCenterOverlay2 = this.controlCenter;
            // The night-shift view is removed only when marked shown. The flag is cleared before
            // removal, and a removal failure is swallowed.
            if (controlCenterOverlay2.isNightShiftShown) {
                controlCenterOverlay2.isNightShiftShown = false;
                try {
                    controlCenterOverlay2.windowManager.removeView(controlCenterOverlay2.nightShiftView);
                } catch (Exception ignored) {
                }
            }
        }
        // Clearing the flag makes the next start command rebuild the overlay.
        AppPrefs.get(this).edit().putBoolean("first_init_service", false).apply();
    }
}
