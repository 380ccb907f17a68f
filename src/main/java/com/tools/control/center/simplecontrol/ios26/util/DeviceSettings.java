/*
 * Forwards to PermissionUtils for the shared auto-start intents and the battery-optimisation
 * check, and keeps no state of its own.
 */
package com.tools.control.center.simplecontrol.ios26.util;

import android.content.Context;
import android.content.Intent;

/** Auto-start screens and the battery optimisation check; see PermissionUtils. */
public final class DeviceSettings {
    public static final Intent[] autoStartIntents = PermissionUtils.intents;

    private DeviceSettings() {
    }

    /**
     * Returns false when no power service is available.
     */
    public static boolean needsBatteryOptimizationRequest(Context context) {
        return PermissionUtils.isBatteryRestricted(context);
    }
}
