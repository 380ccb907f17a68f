package com.tools.control.center.simplecontrol.ios26.util;

import android.content.Context;

import java.util.concurrent.Callable;

/**
 * Reads a device state off the main thread for the panel. Kind 0: whether mobile data is on
 * (the global "mobile_data" setting), which the panel's data tile and icon show.
 */
public final class StateLoader implements Callable<Boolean> {
    public final Context context;
    public final int kind;

    public StateLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Boolean call() {
        return android.provider.Settings.Global.getInt(context.getContentResolver(), "mobile_data", 0) == 1;
    }
}
