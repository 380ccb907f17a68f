/*
 * Decides whether the splash flow opens on the language page, based on a stored start-page count
 * and a remote limit.
 */
package com.tools.control.center.simplecontrol.ios26.screen;

import app.ads2.RemoteConfigHelper;


import splash.BaseSplashActivity;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

public final class SplashActivity extends BaseSplashActivity {
    @Override
    public final boolean isLanguageStart() {
        // Starts on the language page while getStartPageCount is below max_start_page_count, raised to at
        // least 1.
        if (AppPrefs.getStartPageCount(this) == 0) {
            return true;
        }
        // For example, with a remote value of 3, counts 1 and 2 return true and 3 returns false.
        if (AppPrefs.getStartPageCount(this) < Math.max(RemoteConfigHelper.getInstance().getLong(1, "max_start_page_count"),1)) {
            return true;
        }
        return false;
    }

    @Override
    public final void initViews() {
    }

}
