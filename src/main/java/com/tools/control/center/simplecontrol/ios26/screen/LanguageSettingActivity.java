/*
 * Language screen built on BaseLanguageActivity. It logs its screen view, reads a remote flag that
 * decides whether an interstitial is preloaded, and makes the back icon visible and clickable.
 * When the language changes, Interstitials.showThen gets that flag and a SwitchLambda to run
 * afterwards. Done taps are logged, and a swipe back is logged before the screen closes.
 */
package com.tools.control.center.simplecontrol.ios26.screen;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;

import app.ads2.AdRegistry;
import app.ads2.RemoteConfigHelper;

import app.async.SwitchLambda;
import app.language.BaseLanguageActivity;

import app.listener.TargetClickListener;

import app.storage.Analytics;
import app.ads2.Interstitials;
import android.view.View;

public final class LanguageSettingActivity extends BaseLanguageActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Read once in onCreate; the same value gates the preload and is passed to showThen later.
     */
    public boolean interEnabled;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.logScreenView(this, "setting_language_scr");
        interEnabled = "config_inter_screen_language_setting".length() == 0 ? false
                : RemoteConfigHelper.getInstance().getBoolean("config_inter_screen_language_setting");
        if (interEnabled) {
            AdRegistry.getInstance().getLoadInterstitial().startLoad();
        }
        // Unlike the start-language screen, the back icon is shown here and gets a
        // TargetClickListener.
        AppCompatImageView back = (AppCompatImageView) getBinding().backScreen;
        back.setVisibility(View.VISIBLE);

        ((AppCompatImageView) getBinding().backScreen).setOnClickListener(new TargetClickListener(this, 13));
    }

    @Override
    public final void onLanguageApplied() {
        Analytics.logEvent(this, "click", "btn_done", "setting_language_scr");
    }

    @Override
    public final void onSelectionChanged() {
        Analytics.logEvent(this, "swipe", "swipe_back", "setting_language_scr");
        finish();
    }

    @Override
    public final void onLanguageChanged() {
        Interstitials.showThen(this, interEnabled, new SwitchLambda(this, 10));
    }
}
