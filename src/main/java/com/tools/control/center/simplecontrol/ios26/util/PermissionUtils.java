package com.tools.control.center.simplecontrol.ios26.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * The checks for the three grants the control center needs (drawing over other apps, notification
 * access for its listener service, and freedom from battery optimisation), the write-settings
 * check of the toggles, and the phone makers' auto-start screens.
 */
public final class PermissionUtils {
    /** Auto-start settings screens of several phone makers, tried in order. */
    public static final Intent[] intents = {
            component("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
            component("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"),
            component("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
            component("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"),
            component("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
            component("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"),
            component("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"),
            component("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
            component("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity"),
            component("com.asus.mobilemanager", "com.asus.mobilemanager.MainActivity"),
    };

    private PermissionUtils() {
    }

    private static Intent component(String pkg, String cls) {
        return new Intent().setComponent(new ComponentName(pkg, cls));
    }

    /** The app may draw over other apps. */
    public static boolean hasOverlayPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static boolean canDrawOverlays(Context context) {
        return hasOverlayPermission(context);
    }

    /** The app's notification listener (NotificationService) is enabled. */
    public static boolean hasNotificationAccess(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static boolean hasAccessibilityPermission(Context context) {
        return hasNotificationAccess(context);
    }

    public static boolean isAccessibilityEnabled(Context context) {
        return hasNotificationAccess(context);
    }

    /** Battery optimisation still applies to the app, so its service may be stopped. */
    public static boolean isBatteryRestricted(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && !powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public static boolean isServiceBlocked(Context context) {
        return isBatteryRestricted(context);
    }

    /** The app may change system settings (brightness, screen timeout, rotation). */
    public static boolean canWriteSettings(Context context) {
        return Settings.System.canWrite(context);
    }
}
