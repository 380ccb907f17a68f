package com.tools.control.center.simplecontrol.ios26.util;

import android.content.Context;
import android.content.Intent;

/**
 * The permission screen's checks, under the names of its rows. Each row's check is the grant its
 * click opens: the notification row opens the overlay setting, the overlay row the battery
 * optimisation request, the usage row the notification listener settings.
 */
public final class PermissionChecker {
    public static final Intent[] settingIntents = PermissionUtils.intents;

    private PermissionChecker() {
    }

    public static boolean hasNotificationAccess(Context context) {
        return PermissionUtils.hasOverlayPermission(context);
    }

    public static boolean isOverlayMissing(Context context) {
        return PermissionUtils.isBatteryRestricted(context);
    }

    public static boolean hasUsageAccess(Context context) {
        return PermissionUtils.hasNotificationAccess(context);
    }
}
