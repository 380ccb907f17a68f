/*
 * Language screen built on BaseLanguageActivity with the back icon hidden; it logs its screen view
 * and done taps. Its placement comes from remote config with a fixed fallback. When the language
 * changes, it either opens StartedActivity at once or shows the loading view and loads one or two
 * native ads through an AdsLoader with a five-second timeout, handing what follows to a
 * NavigationTask.
 */
package com.tools.control.center.simplecontrol.ios26.screen;

import app.nativead.NativeClickAction;

import loading.AdsLoader;

import app.ads2.AdRegistry;
import app.ads2.NavigationTask;
import app.ads2.RemoteConfigHelper;

import androidx.core.graphics.ColorUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.tools.control.center.simplecontrol.ios26.R;

import java.util.ArrayList;

import app.language.BaseLanguageActivity;
import app.storage.Analytics;

public final class LanguageStartedActivity extends BaseLanguageActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Analytics.logScreenView(this, "start_language_scr");

        // The back icon is hidden but still gets a NativeClickAction listener.
        AppCompatImageView back = (AppCompatImageView) getBinding().backScreen;
        back.setVisibility(View.GONE);
        ((AppCompatImageView) getBinding().backScreen).setOnClickListener(new NativeClickAction(4));
    }

    @Override
    public final String getPlacement() {
        // Returns the remote value for start_language_banner_id, or the fixed fallback when the
        // config supplies none.
        String remoteString = RemoteConfigHelper.getInstance().getStringOrDefault("start_language_banner_id", "ca-app-pub-0000000000000000/0000000000");
        return remoteString;
    }

    @Override
    public final void onLanguageApplied() {
        Analytics.logEvent(this, "click", "btn_done", "start_language_scr");
    }

    @Override
    public final void onLanguageChanged() {
        RemoteConfigHelper instance = RemoteConfigHelper.getInstance();
        // When both native slots are disabled, ad loading is skipped entirely: StartedActivity
        // opens and this screen finishes.
        if (instance.getBoolean("disable_start_page_native")) {
            RemoteConfigHelper instance2 = RemoteConfigHelper.getInstance();
            if (instance2.getBoolean("disable_start_page_native_2")) {
                startActivity(new Intent(this, StartedActivity.class));
                finish();
                return;
            }
        }

        // Each slot that is not disabled adds its ad, so after the check above the list holds one
        // or two entries. Example: with only disable_start_page_native true, it holds just
        // start-page-second.
        ArrayList nativeAdList = new ArrayList();

        RemoteConfigHelper instance3 = RemoteConfigHelper.getInstance();
        if (!instance3.getBoolean("disable_start_page_native")) {
            nativeAdList.add(AdRegistry.getInstance().getNativeAd("start-page"));
        }
        RemoteConfigHelper instance4 = RemoteConfigHelper.getInstance();
        if (!instance4.getBoolean("disable_start_page_native_2")) {
            nativeAdList.add(AdRegistry.getInstance().getNativeAd("start-page-second"));
        }
        // 5 * 1000 = 5000 ms, passed to AdsLoader as its timeout.
        long timeOut = 5 * 1000;

        AdsLoader nativeAdChain = new AdsLoader(nativeAdList, timeOut);
        FrameLayout frameLayout = (FrameLayout) getBinding().loadingView;
        frameLayout.setVisibility(View.VISIBLE);
        final Window window = this.getWindow();
        if (window != null) {
            int color1 = this.getColor(R.color.primaryLightColor);

            int color2 = this.getColor(R.color.bgColor);

            // primaryLightColor is composited as the foreground over bgColor, and the result
            // colors both the status bar and the navigation bar while loading.
            int blendedColor = ColorUtils.compositeColors(color1, color2);

            window.setStatusBarColor(blendedColor);
            window.setNavigationBarColor(blendedColor);
        }

        // Loading starts only after the loading view is visible and the bar colors are set; what
        // follows is handed to the NavigationTask.
        nativeAdChain.load(new NavigationTask(this, 3));
    }
}
