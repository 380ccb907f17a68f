package com.tools.control.center.simplecontrol.ios26.util;

import android.content.Intent;

/** The auto-start screens under the name the toggles use; see PermissionUtils. */
public final class AppUtils {
    public static final Intent[] intents = PermissionUtils.intents;

    private AppUtils() {
    }
}
