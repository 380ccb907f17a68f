/*
 * Click handler for the permission screen, chosen by kind: 0 back, 1 enable control center, 2
 * auto-start settings, 3 battery-optimization request, 4 overlay permission, and any other kind
 * notification-listener settings. Each branch logs a click event under permission_scr. Kinds 0 and
 * 1 show an interstitial when the remote flag config_inter_screen_permission is on and leave the
 * follow-up to a PermissionDialogCallback; otherwise they act at once. The overlay branch
 * registers an OverlayOpChangeListener so the screen relaunches when the permission changes.
 */
package app.control;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.PowerManager;
import android.view.View;
import android.widget.Toast;

import app.ads2.AdRegistry;
import app.ads2.RemoteConfigHelper;
import app.storage.Analytics;

import com.tools.control.center.simplecontrol.ios26.screen.GuideActivity;
import com.tools.control.center.simplecontrol.ios26.screen.PermissionActivity;
import com.tools.control.center.simplecontrol.ios26.service.NotificationService;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;
import com.tools.control.center.simplecontrol.ios26.util.DeviceSettings;

public final class PermissionClickListener implements View.OnClickListener {
    public final int kind;
    public final PermissionActivity activity;
    /**
     * Kept so that a later overlay click first unregisters the earlier watcher instead of leaving
     * two registered.
     */
    private AppOpsManager.OnOpChangedListener overlayWatcher;

    public PermissionClickListener(PermissionActivity permissionActivity, int i) {
        this.kind = i;
        this.activity = permissionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        final PermissionActivity activity = this.activity;
        switch (i) {
            case 0: {
                boolean observerReady = PermissionActivity.notificationObserverReady;
                activity.getClass();
                Analytics.logEvent(activity, "click", "btn_back", "permission_scr");
                // With the flag on, PermissionDialogCallback runs the follow-up after the ad: kind
                // 1 here only opens settings, and kind 0 below repeats the enable steps.
                if (RemoteConfigHelper.getInstance().getBoolean("config_inter_screen_permission")) {
                    AdRegistry.getInstance().getLoadInterstitial().showInter(activity, false, new PermissionDialogCallback(activity, 1));
                    return;
                } else {
                    activity.openSettings();
                    return;
                }
            }
            case 1: {
                boolean observerReady = PermissionActivity.notificationObserverReady;
                activity.getClass();
                Analytics.logEvent(activity, "click", "btn_enable_control_center", "permission_scr");
                if (RemoteConfigHelper.getInstance().getBoolean("config_inter_screen_permission")) {
                    AdRegistry.getInstance().getLoadInterstitial().showInter(activity, false, new PermissionDialogCallback(activity, 0));
                    return;
                }
                // Without the ad, enabling runs inline in the same order as
                // PermissionDialogCallback kind 0: save the flag, open settings, start
                // NotificationService with id 11, then finish.
                AppPrefs.setControlEnabled(activity, true);
                activity.openSettings();
                Intent intent = new Intent(activity, NotificationService.class);
                intent.putExtra("data_id_notification", 11);
                activity.startService(intent);
                activity.finish();
                return;
            }
            case 2: {
                boolean observerReady = PermissionActivity.notificationObserverReady;
                activity.getClass();
                Analytics.logEvent(activity, "click", "btn_auto_start", "permission_scr");
                // Tries each intent in DeviceSettings.autoStartIntents in order and starts the
                // first that resolves to an activity; if none resolves, the click does nothing
                // more.
                for (Intent intent2 : DeviceSettings.autoStartIntents) {
                    try {
                        AdRegistry.getInstance().getRewardedHandler().markSkipNextForeground();
                        if (activity.getPackageManager().resolveActivity(intent2, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                            activity.startActivity(intent2);
                            return;
                        }
                    } catch (Exception unused) {
                        Toast.makeText(activity, "Cannot open screen", 0).show();
                    }
                }
                return;
            }
            case 3: {
                boolean observerReady = PermissionActivity.notificationObserverReady;
                activity.getClass();
                Analytics.logEvent(activity, "click", "btn_battery_optimization", "permission_scr");
                // Returns early when DeviceSettings reports that no request is needed.
                if (!DeviceSettings.needsBatteryOptimizationRequest(activity)) {
                    return;
                }
                try {
                    Intent intent3 = new Intent();
                    String packageName = activity.getPackageName();
                    PowerManager powerManager = (PowerManager) activity.getSystemService("power");
                    // A null PowerManager or an app already exempt skips the request but still
                    // reaches the row update below.
                    if (powerManager != null && !powerManager.isIgnoringBatteryOptimizations(packageName)) {
                        intent3.setAction("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                        intent3.setData(Uri.parse("package:" + packageName));
                        // The result comes back to the activity with request code 1234.
                        activity.startActivityForResult(intent3, 1234);
                    }
                    // overlayAccessRow is disabled on this path whether or not the request was
                    // started; an exception skips it.
                    activity.overlayAccessRow.setEnabled(false);
                    return;
                } catch (Exception unused2) {
                    return;
                }
            }
            case 4: {
                boolean observerReady = PermissionActivity.notificationObserverReady;
                AppOpsManager appOpsManager = (AppOpsManager) activity.getSystemService("appops");
                // Replacing the earlier watcher keeps at most one registered for this listener
                // instance.
                if (this.overlayWatcher != null) {
                    appOpsManager.stopWatchingMode(this.overlayWatcher);
                }
                this.overlayWatcher = new OverlayOpChangeListener(activity, appOpsManager);
                // Watches the overlay op for the given package name; the listener relaunches the
                // screen once the op changes.
                appOpsManager.startWatchingMode("android:system_alert_window", "com.tools.control.center.simplecontrol.ios26", this.overlayWatcher);
                try {
                    Intent intent4 = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + activity.getPackageName()));
                    // resolveActivity leaves out devices with no overlay settings screen; the
                    // guide still opens either way.
                    if (intent4.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(intent4);
                    }
                    Intent intent5 = new Intent(activity, (Class<?>) GuideActivity.class);
                    intent5.putExtra("init_param", 1);
                    activity.startActivity(intent5);
                } catch (Exception unused3) {
                    Intent intent6 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent6.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    try {
                        activity.startActivity(intent6);
                    } catch (Exception e) {
                        Analytics.logException(activity, e);
                    }
                }
                // Logged last, after every launch attempt, including the fallback path.
                Analytics.logEvent(activity, "click", "btn_display_over_app", "permission_scr");
                return;
            }
            default: {
                boolean observerReady = PermissionActivity.notificationObserverReady;
                activity.getClass();
                Analytics.logEvent(activity, "click", "btn_notification_access", "permission_scr");
                try {
                    // The extra passes NotificationService's flattened component name under the
                    // Settings fragment-args key, pointing the listener list at this app's entry.
                    activity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS").putExtra(":settings:fragment_args_key", new ComponentName(activity, (Class<?>) NotificationService.class).flattenToString()));
                    return;
                } catch (Exception unused5) {
                    return;
                }
            }
        }
    }
}
