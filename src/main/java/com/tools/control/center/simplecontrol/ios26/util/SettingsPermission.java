/*
 * Forwards the write-settings check to PermissionUtils, which asks Settings.System.canWrite, and
 * keeps no state.
 */
package com.tools.control.center.simplecontrol.ios26.util;

import android.content.Context;

/** The toggles' write-settings check; see PermissionUtils. */
public final class SettingsPermission {
    private SettingsPermission() {
    }

    public static boolean canWrite(Context context) {
        return PermissionUtils.canWriteSettings(context);
    }
}
