/*
 * Configures the background start screen: both indices start at -1, and its screen name is
 * started_background.
 */
package com.tools.control.center.simplecontrol.ios26.screen;

import android.content.Context;

import start.BaseStartActivity;

public final class StartBackgroundActivity extends BaseStartActivity {
    public StartBackgroundActivity() {
        this.selectedIndex = -1;
        initialIndex = -1;
    }
    static {
        // A blank static final assigned here, before its declaration, which Java permits.
        BACKGROUND_MODE = 0;
    }

    public static final int BACKGROUND_MODE;

    @Override
    public final String getScreenName() {
        return "started_background";
    }

    @Override
    public final Context getContext() {
        return this;
    }
}
