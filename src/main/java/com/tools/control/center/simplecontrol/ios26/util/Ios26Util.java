package com.tools.control.center.simplecontrol.ios26.util;

import android.content.Context;

/** Whether the panel's sliders may act (brightness needs the write-settings grant). */
public final class Ios26Util {
    private Ios26Util() {
    }

    public static boolean isIos26Enabled(Context context) {
        return PermissionUtils.canWriteSettings(context);
    }
}
