package com.tools.control.center.simplecontrol.ios26.util;

import android.content.Context;
import android.content.Intent;

/** The panel's permission checks; see PermissionUtils. */
public final class PermissionUtil {
    public static final Intent[] intents = PermissionUtils.intents;

    private PermissionUtil() {
    }

    /** The panel may be drawn over other apps. */
    public static boolean hasPermission(Context context) {
        return PermissionUtils.hasOverlayPermission(context);
    }

    public static boolean canWriteSettings(Context context) {
        return PermissionUtils.canWriteSettings(context);
    }
}
