/*
 * Routes broadcasts from many unrelated registrations through one BroadcastReceiver, where kind,
 * fixed at construction, selects the branch of onReceive and the type target is cast to. Kind 0
 * forwards to BaseEvent.handle, and 1 updates a charging, battery-low or storage-low constraint
 * tracker. Kinds 3 and 4 finish or relaunch custom tab activities, 5 fans a broadcast out to the
 * receivers of a ReceiverRegistry, and 6 tracks screen state. Kind 7 serves a measurement host, 8
 * starts a one-shot background sync on connectivity change, and 9 refreshes control center
 * connectivity icons. Any other kind, including the 10 set by the NotificationService constructor,
 * handles screen, power, location, configuration and power-save broadcasts for that service.
 */
package app.ui;

import measurement.MeasurementFlags;
import measurement.MeasurementHost;
import measurement.MeasurementLogger;
import measurement.TaskExecutor;
import androidx.work.Logger;
import constraints.BatteryLowTags;
import constraints.BroadcastConstraintTracker;
import constraints.ChargingTags;
import constraints.StorageLowTags;
import broadcast.ReceiverRegistry;
import broadcast.ScreenStateListener;
import app.controlcenter.ControlCenterOverlay;
import app.controlcenter2.ControlCenterView;
import controlcenter.ConnectivityToggleBar;
import controlcenter.ControlCenterPanel;
import controlcenter.ToggleIconsLayout;
import control.tile.TransitionTile;
import panel.BatterySaveTileView;
import panel.SaveModeIcon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.TransitionDrawable;
import android.location.LocationManager;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.widget.ImageView;

import com.facebook.CustomTabActivity;
import com.facebook.CustomTabMainActivity;
import com.google.android.gms.internal.measurement.zzrl;
import com.tools.control.center.simplecontrol.ios26.service.NotificationService;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;
import com.tools.control.center.simplecontrol.ios26.util.ServiceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import com.tools.control.center.simplecontrol.ios26.R;
import app.util.Failures;

public final class DispatchReceiver extends BroadcastReceiver {

    /**
     * Cast according to kind; pairing a kind with the wrong target type fails with
     * ClassCastException on the first broadcast.
     */
    public Object target;
    /**
     * Values 0 to 9 pick their own branch; every other value falls to the default branch, which
     * expects a NotificationService.
     */
    public int kind;

    public DispatchReceiver(NotificationService service) {
        this.kind = 10;
        this.target = service;
    }

    public DispatchReceiver(ScreenStateListener target) {
        this.kind = 6;
        this.target = target;
    }

    public DispatchReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchReceiver(Object target, int kind, int tag) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Registers this receiver for connectivity changes on what target.a() returns. The kind-8
     * branch unregisters from that same object once sync starts, so both must share the same
     * target.
     */
    public final void registerConnectivityReceiver() {
        // Level 3 is Log.DEBUG, so the message is logged only when debug logging is enabled for
        // that tag.
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }

        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        ((com.google.firebase.crashlytics.internal.common.j_2) this.target).a().registerReceiver(this, filter);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0:
                ((BaseEvent) this.target).handle();
                return;
            case 1: {
                BroadcastConstraintTracker tracker = (BroadcastConstraintTracker) this.target;
                // tracker.type selects the handling: 0 charging, 1 battery low, anything else
                // storage low.
                switch (tracker.type) {
                    case 0: {
                        String action = intent.getAction();
                        // A broadcast without an action leaves the tracker unchanged.
                        if (action == null) {
                            break;
                        }
                        Logger.get().debug(ChargingTags.TAG, "Received ".concat(action));
                        Boolean charging;
                        // Power disconnected and discharging both mean not charging, while
                        // connected and charging both mean charging. Any other action returns
                        // without touching state.
                        switch (action) {
                            case "android.intent.action.ACTION_POWER_DISCONNECTED":
                            case "android.os.action.DISCHARGING":
                                charging = Boolean.FALSE;
                                break;
                            case "android.os.action.CHARGING":
                            case "android.intent.action.ACTION_POWER_CONNECTED":
                                charging = Boolean.TRUE;
                                break;
                            default:
                                return;
                        }
                        tracker.setState(charging);
                        break;
                    }
                    case 1: {
                        String action = intent.getAction();
                        if (action == null) {
                            break;
                        }
                        Logger.get().debug(BatteryLowTags.TAG, "Received " + action);
                        // Battery okay sets TRUE and battery low sets FALSE; other actions leave
                        // the state alone.
                        if (action.equals("android.intent.action.BATTERY_OKAY")) {
                            tracker.setState(Boolean.TRUE);
                        } else if (action.equals("android.intent.action.BATTERY_LOW")) {
                            tracker.setState(Boolean.FALSE);
                        }
                        break;
                    }
                    default: {
                        String action = intent.getAction();
                        if (action == null) {
                            break;
                        }
                        Logger.get().debug(StorageLowTags.TAG, "Received " + action);
                        // Storage follows the same pattern: OK sets TRUE, LOW sets FALSE.
                        if (action.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                            tracker.setState(Boolean.TRUE);
                        } else if (action.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
                            tracker.setState(Boolean.FALSE);
                        }
                        break;
                    }
                }
                return;
            }
            case 2:
                // This branch never returns normally: after Failures.unexpectedValue receives the
                // target, the throw ends it with a NullPointerException.
                Failures.unexpectedValue(this.target);
                throw null;
            case 3:
                ((CustomTabActivity)this.target).finish();
                return;
            case 4: {
                CustomTabMainActivity activity = (CustomTabMainActivity)this.target;
                // A new intent to the same activity carries action h and copies the string extra
                // under key f from the broadcast, so the relaunched instance receives that value.
                Intent refreshIntent = new Intent(activity, CustomTabMainActivity.class);
                refreshIntent.setAction(CustomTabMainActivity.h);
                refreshIntent.putExtra(CustomTabMainActivity.f, intent.getStringExtra(CustomTabMainActivity.f));
                refreshIntent.addFlags(603979776);
                activity.startActivity(refreshIntent);
                return;
            }
            case 5: {
                ReceiverRegistry registry = (ReceiverRegistry)this.target;
                // Matching receivers are collected first and called only after the map iteration
                // ends, so a receiver that changes the registry during its callback does not
                // disturb the iterator. The lock is held throughout both steps.
                synchronized (registry) {
                    ArrayList matching = new ArrayList();
                    Iterator iterator = ((Map)registry.receivers).entrySet().iterator();

                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if (((IntentFilter)entry.getValue()).hasAction(intent.getAction())) {
                            matching.add(entry.getKey());
                        }
                    }

                    iterator = matching.iterator();

                    while (iterator.hasNext()) {
                        BroadcastReceiver receiver = (BroadcastReceiver) iterator.next();
                        receiver.onReceive(context, intent);
                    }
                    return;
                }
            }
            case 6:
                // Unlock (USER_PRESENT), not SCREEN_ON, marks the screen on. SCREEN_OFF marks it
                // off, and other actions change nothing.
                if("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
                    ((ScreenStateListener) target).screenOn = true;
                } else if("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    ((ScreenStateListener) target).screenOn = false;
                }
                return;
            case 7: {
                // Each malformed or unexpected broadcast is logged as a warning and dropped: a
                // null intent, a null action, or an action other than the triggers one.
                if (intent == null) {
                    MeasurementLogger logger = ((MeasurementHost)this.target).logger;
                    MeasurementHost.checkInitialized(logger);
                    logger.warnings.info("App receiver called with null intent");
                    return;
                }

                String action = intent.getAction();
                if (action == null) {
                    MeasurementLogger logger = ((MeasurementHost)this.target).logger;
                    MeasurementHost.checkInitialized(logger);
                    logger.warnings.info("App receiver called with null action");
                    return;
                }

                if (action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                    MeasurementHost host = (MeasurementHost)this.target;
                    // The triggers broadcast is acted on only when both zzrl.zza() and the
                    // TRIGGERS_FLAG config check pass, and the work is handed to the host executor
                    // as a TriggerCallback.
                    if (zzrl.zza() && host.config.isFlagEnabled(null, MeasurementFlags.TRIGGERS_FLAG)) {
                        MeasurementLogger logger = host.logger;
                        MeasurementHost.checkInitialized(logger);
                        logger.verbose.info("App receiver notified triggers are available");
                        TaskExecutor executor = host.executor;
                        MeasurementHost.checkInitialized(executor);
                        executor.execute(new tasks.TriggerCallback(host, 23));
                    }
                    return;
                }

                MeasurementLogger logger = ((MeasurementHost)this.target).logger;
                MeasurementHost.checkInitialized(logger);
                logger.warnings.info("App receiver called with unknown action");
                return;
            }
            case 8: {
                com.google.firebase.crashlytics.internal.common.j_2 syncTask =
                        (com.google.firebase.crashlytics.internal.common.j_2)this.target;
                // The sync starts at most once per registration: after enqueueing with zero delay,
                // the receiver unregisters and clears target. The null check then turns any late
                // delivery into a no-op.
                if(syncTask != null && syncTask.b()) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        StringBuilder message = new StringBuilder();
                        message.append("Connectivity changed. Starting background sync.");
                        Log.d("FirebaseMessaging", message.toString());
                    }
                    syncTask.enqueueTaskWithDelaySeconds(0L);
                    syncTask.a().unregisterReceiver(this);
                    this.target = null;
                }
                return;
            }
            case 9: {
                String action = intent.getAction();
                // Actions outside the four listed leave change at -1, which matches no case, so
                // nothing is updated.
                byte change = -1;
                if (action != null) {
                    switch (action) {
                        case "android.bluetooth.adapter.action.STATE_CHANGED":
                            change = 1;
                            break;
                        case "android.net.wifi.WIFI_STATE_CHANGED":
                            change = 0;
                            break;
                        case "android.intent.action.AIRPLANE_MODE":
                            change = 2;
                            break;
                        case "android.net.wifi.WIFI_AP_STATE_CHANGED":
                            change = 3;
                            break;
                    }

                    ControlCenterOverlay overlay;
                    ControlCenterView panelView;
                    switch (change) {
                        case 0:
                            overlay = (ControlCenterOverlay) target;
                            // Wi-Fi and Bluetooth changes re-read state from the overlay's own
                            // manager and adapter rather than from the intent extras.
                            overlay.controlPanelView.updateWifiState(overlay.wifiManager);
                            break;
                        case 1:
                            overlay = (ControlCenterOverlay) target;
                            overlay.controlPanelView.updateBluetoothState(overlay.bluetoothAdapter);
                            break;
                        case 2:
                            byte airplaneOn = 0;
                            panelView = ((ControlCenterOverlay) target).controlPanelView;
                            Intent[] intents = ServiceUtils.launchIntents;
                            try {
                                // Airplane mode is read from Settings.System; a missing setting
                                // throws SettingNotFoundException, which leaves airplaneOn at 0.
                                if(Settings.System.getInt(context.getContentResolver(), "airplane_mode_on") == 1) {
                                    airplaneOn = 1;
                                }
                            } catch (Settings.SettingNotFoundException ignored) {
                            }

                            ConnectivityToggleBar toggleBar = panelView.connectivityBar;
                            boolean enabled;
                            if(airplaneOn != 0) {
                                enabled = true;
                            } else {
                                enabled = false;
                            }

                            // The same on or off state and the same orange color go to the
                            // connectivity bar icon and to the control panel tile.
                            toggleBar.setIconBackground(toggleBar.wifiIcon, enabled, Color.parseColor("#FF9500"));
                            ControlCenterPanel controlPanel = panelView.controlPanel;
                            int airplaneColor = Color.parseColor("#FF9500");
                            if(airplaneOn != 0) {
                                enabled = true;
                            } else {
                                enabled = false;
                            }

                            controlPanel.wifiTile.setIconState(airplaneColor, enabled);
                            break;
                        case 3:
                            boolean hotspotOn;
                            // Hotspot counts as on when wifi_state ends in 3: an extra of 13 gives
                            // 13 % 10 = 3 and turns it on, while a missing extra defaults to 0 and
                            // turns it off.
                            if(3 == intent.getIntExtra("wifi_state", 0) % 10) {
                                hotspotOn = true;
                            } else {
                                hotspotOn = false;
                            }

                            panelView = ((ControlCenterOverlay) target).controlPanelView;
                            ControlCenterPanel hotspotPanel = panelView.controlPanel;
                            int hotspotColor = Color.parseColor("#34C759");
                            // Both the rotation tile and the third bar icon take the green color
                            // for the hotspot state.
                            hotspotPanel.rotationTile.setIconState(hotspotColor, hotspotOn);
                            ToggleIconsLayout iconLayout = panelView.connectivityBar.iconLayout;
                            iconLayout.setIconBackground(iconLayout.thirdIcon, hotspotOn, Color.parseColor("#34C759"));
                    }
                }
                return;
            }
            default: {
                String action = intent.getAction();
                // Each listed action gets an event code, and anything else keeps -1 and takes the
                // wallpaper branch. A null action skips the whole block.
                byte event = -1;
                if (action != null) {
                    switch (action) {
                        case "android.intent.action.SCREEN_OFF":
                            event = 0;
                            break;
                        case "android.intent.action.ACTION_POWER_DISCONNECTED":
                            event = 1;
                            break;
                        case "android.intent.action.SCREEN_ON":
                            event = 2;
                            break;
                        case "android.location.PROVIDERS_CHANGED":
                            event = 3;
                            break;
                        case "android.intent.action.CONFIGURATION_CHANGED":
                            event = 4;
                            break;
                        case "android.intent.action.ACTION_POWER_CONNECTED":
                            event = 5;
                            break;
                        case "android.os.action.POWER_SAVE_MODE_CHANGED":
                            event = 6;
                            break;
                    }

                    SaveModeIcon saveModeIcon;
                    switch (event) {
                        case 0: {
                            NotificationService service = (NotificationService) this.target;
                            // Screen off marks the service not ready, and the control listener
                            // hears about it only when the control center is enabled.
                            service.serviceReady = false;
                            if (service.isControlCenterEnabled()) {
                                ((NotificationService) this.target).controlCenter.controlListener.onScreenOff();
                            }
                            return;
                        }
                        case 1: {
                            // Unplugging clears the save mode icon's enabled flag and breaks to
                            // the invalidate after the switch. A missing overlay, tile or icon
                            // returns without redrawing.
                            ControlCenterOverlay overlay = ((NotificationService) this.target).controlCenter;
                            if (overlay != null) {
                                BatterySaveTileView batteryTile = overlay.controlPanelView.batterySaveTile;
                                if (batteryTile != null) {
                                    saveModeIcon = batteryTile.saveModeIcon;
                                    if (saveModeIcon != null) {
                                        saveModeIcon.enabled = false;
                                        break;
                                    }
                                    return;
                                }
                            }
                            return;
                        }
                        case 2: {
                            NotificationService service = (NotificationService) this.target;
                            // Screen on marks the service ready, then refreshes media and night
                            // shift only while the service is enabled.
                            service.serviceReady = true;
                            if (ServiceUtils.isServiceEnabled(service)) {
                                if (service.mediaController != null && service.mediaController.getPlaybackState() != null) {
                                    // State 3 is PlaybackState.STATE_PLAYING, so the progress loop
                                    // restarts only for media that is playing.
                                    if (service.mediaController.getPlaybackState().getState() == 3) {
                                        // Removing the progress task before posting it keeps at
                                        // most one copy queued, so repeated screen-on events do
                                        // not stack progress updates.
                                        service.handler.removeCallbacks(service.progressTask);
                                        service.handler.post(service.progressTask);
                                        NotificationService.observePlaybackState(service, service.mediaController.getPlaybackState());
                                    }

                                    if (service.mediaController != null && service.mediaController.getMetadata() != null) {
                                        service.updateMetadata(service.mediaController.getMetadata());
                                    }

                                    if (service.mediaController != null && service.mediaController.getPlaybackState() != null) {
                                        service.updatePlaybackState(service.mediaController.getPlaybackState());
                                        NotificationService.observePlaybackState(service, service.mediaController.getPlaybackState());
                                    }
                                }

                                if (service.controlCenter != null) {
                                    service.controlCenter.updateNightShift();
                                    if (service.mediaController == null) {
                                        // With no media controller the panel's media info is
                                        // cleared.
                                        service.controlCenter.controlPanelView.clearMediaInfo();
                                    }
                                    return;
                                }
                            }
                            return;
                        }
                        case 3: {
                            NotificationService service = (NotificationService) this.target;
                            // The GPS indicator is shown with View.VISIBLE (0) when the gps
                            // provider is enabled and hidden with View.GONE (8) otherwise. Nothing
                            // happens without an overlay and a battery tile.
                            boolean gpsEnabled = ((LocationManager) service.getSystemService("location")).isProviderEnabled("gps");
                            ControlCenterOverlay overlay = service.controlCenter;
                            if (overlay != null) {
                                BatterySaveTileView batteryTile = overlay.controlPanelView.batterySaveTile;
                                if (batteryTile != null) {
                                    batteryTile.gpsIndicator.setVisibility(gpsEnabled ? 0 : 8);
                                    return;
                                }
                            }
                            return;
                        }
                        case 4: {
                            NotificationService service = (NotificationService) this.target;
                            if (service.controlCenter != null) {
                                // Configuration changes are debounced: any pending stateTask is
                                // dropped and reposted 200 ms out, so a burst of changes runs it
                                // once, after the last one.
                                service.handler.removeCallbacks(service.stateTask);
                                service.handler.postDelayed(service.stateTask, 200L);
                            }
                            return;
                        }
                        case 5: {
                            // Plugging in sets the save mode icon's enabled flag and shares the
                            // invalidate after the switch with the unplug case.
                            ControlCenterOverlay overlay = ((NotificationService) this.target).controlCenter;
                            if (overlay != null) {
                                BatterySaveTileView batteryTile = overlay.controlPanelView.batterySaveTile;
                                if (batteryTile != null) {
                                    saveModeIcon = batteryTile.saveModeIcon;
                                    if (saveModeIcon != null) {
                                        saveModeIcon.enabled = true;
                                        break;
                                    }
                                    return;
                                }
                            }
                            return;
                        }
                        case 6: {
                            PowerManager powerManager = (PowerManager) context.getSystemService("power");
                            if (powerManager != null) {
                                boolean powerSaveMode = powerManager.isPowerSaveMode();
                                NotificationService service = (NotificationService) this.target;
                                ControlCenterOverlay overlay = service.controlCenter;
                                if (overlay != null) {
                                    TransitionTile transitionTile = overlay.controlPanelView.secondaryTransitionTile;
                                    if (transitionTile != null) {
                                        TransitionDrawable transition = transitionTile.transition;
                                        ImageView icon = transitionTile.icon;
                                        // Power save on swaps in the active icon and runs the
                                        // transition forward over 300 ms; off swaps the icon back
                                        // and reverses it.
                                        if (powerSaveMode) {
                                            icon.setImageResource(R.drawable.ic_control_saver_on);
                                            transition.startTransition(300);
                                        } else {
                                            icon.setImageResource(R.drawable.ic_control_saver);
                                            transition.reverseTransition(300);
                                        }
                                    }

                                    // The panel's battery save mode is updated whenever an overlay
                                    // exists, even when there is no transition tile.
                                    service.controlCenter.controlPanelView.setBatterySaveMode(powerSaveMode);
                                    return;
                                }
                            }
                            return;
                        }
                        default:
                            // any other registered action refreshes the wallpaper
                            if (((NotificationService) this.target).isControlCenterEnabled()
                                    && AppPrefs.getPrefs(context).getInt("wallpaper_ct", 1) == 1) {
                                ((NotificationService) this.target).controlCenter.loadWallpaper();
                            }
                            return;
                    }

                    // Reached only from the plug and unplug cases, this redraws the icon after its
                    // enabled flag has changed.
                    saveModeIcon.invalidate();
                }
                return;
            }
        }
    }
}
