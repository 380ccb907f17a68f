package com.tools.control.center.simplecontrol.ios26.util;

import android.content.Context;
import android.content.Intent;

/** The listener service's own check; see PermissionUtils. */
public final class ServiceUtils {
    public static final Intent[] launchIntents = PermissionUtils.intents;

    private ServiceUtils() {
    }

    /** The notification listener service is enabled in the system settings. */
    public static boolean isServiceEnabled(Context context) {
        return PermissionUtils.hasNotificationAccess(context);
    }
}
