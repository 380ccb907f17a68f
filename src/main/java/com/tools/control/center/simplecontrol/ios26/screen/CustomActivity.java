/*
 * Builds the customize screen by inflating its layout, checking that every required view exists
 * and wrapping them in a CustomBinding that the rest of the activity uses. Three remote config
 * flags are read in onCreate. They decide whether an interstitial is preloaded and whether the ad
 * container gets a native ad or a banner. Each tappable row and the back icon get a
 * CustomClickHandler built with this activity and a different integer, attached through AppPrefs
 * click wrappers. onDestroy clears the ad container through the start ad handler, and initViews
 * logs a swipe-back event and closes the screen.
 */
package com.tools.control.center.simplecontrol.ios26.screen;

import app.control.BaseActivity;
import app.control.CustomClickHandler;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads2.AdRegistry;
import app.ads2.RemoteConfigHelper;

import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

import app.databinding.CustomBinding;

import app.storage.Analytics;
import com.tools.control.center.simplecontrol.ios26.R;
import helpers.ContextHelper;
import com.ixrerex.ads.nativead.NativeSlotOptions;
import adconfig.NativeAdSizeType;

public final class CustomActivity extends BaseActivity {
    /**
     * Assigned in onCreate only after every lookup succeeds; onDestroy and the click wiring reach
     * views only through it.
     */
    public CustomBinding binding;
    /**
     * These three switches are read once per onCreate and are not refreshed while the activity
     * lives.
     */
    public boolean nativeEnabled;
    public boolean bannerEnabled;
    public boolean interEnabled;

    @Override
    public final String getScreenName() {
        return "customize_scr";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContextHelper.colorSystemBars(this);
        View view = getLayoutInflater().inflate(R.layout.activity_custom, null, false);
        // missingId always holds the ID checked last, so when the block is left early it names the
        // view that was not found and the exception below reports it.
        int missingId;
        CustomBinding inflated = null;
        // Resolve the required views; leave the block at the first missing one.
        lookup:
        {
            missingId = R.id.adFrameCustom;
            FrameLayout adContainer = view.findViewById(missingId);
            if (adContainer == null) break lookup;
            missingId = R.id.backScreen;
            AppCompatImageView backScreen = view.findViewById(missingId);
            if (backScreen == null) break lookup;
            missingId = R.id.background;
            ConstraintLayout background = view.findViewById(missingId);
            if (background == null) break lookup;
            missingId = R.id.customize_controllers;
            ConstraintLayout customizeControllers = view.findViewById(missingId);
            if (customizeControllers == null) break lookup;
            missingId = R.id.default_record;
            ConstraintLayout defaultRecord = view.findViewById(missingId);
            if (defaultRecord == null) break lookup;
            missingId = R.id.drawer_position;
            ConstraintLayout drawerPosition = view.findViewById(missingId);
            if (drawerPosition == null) break lookup;
            missingId = R.id.image_custom_position;
            // This view and text_custom_title must exist, but neither is passed to CustomBinding.
            if ((ImageView) view.findViewById(missingId) == null) break lookup;
            missingId = R.id.image_custom_controllers;
            ImageView firstImage = view.findViewById(missingId);
            if (firstImage == null) break lookup;
            missingId = R.id.image_custom_background;
            ImageView secondImage = view.findViewById(missingId);
            if (secondImage == null) break lookup;
            missingId = R.id.header_title;
            TextView headerTitle = view.findViewById(missingId);
            if (headerTitle == null) break lookup;
            missingId = R.id.record_image;
            ImageView thirdImage = view.findViewById(missingId);
            if (thirdImage == null) break lookup;
            missingId = R.id.text_custom_title;
            if ((TextView) view.findViewById(missingId) == null) break lookup;
            missingId = R.id.text_custom_position;
            TextView firstText = view.findViewById(missingId);
            if (firstText == null) break lookup;
            missingId = R.id.text_custom_controllers;
            TextView secondText = view.findViewById(missingId);
            if (secondText == null) break lookup;
            missingId = R.id.text_custom_record;
            TextView thirdText = view.findViewById(missingId);
            if (thirdText == null) break lookup;
            // Reached only when all fifteen lookups returned a view; the cast assumes the layout
            // root is a ConstraintLayout.
            inflated = new CustomBinding((ConstraintLayout) view, adContainer, backScreen, background,
                    customizeControllers, defaultRecord, drawerPosition, firstImage, secondImage,
                    headerTitle, thirdImage, firstText, secondText, thirdText);
        }
        if (inflated == null) {
            // Example: if R.id.background is absent, the block breaks with missingId set to that
            // ID, and the message ends with its resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        this.binding = inflated;
        // The same inflated root is both the binding root and the content view, so the bound views
        // are the ones on screen.
        setContentView((ConstraintLayout) view);

        ConstraintLayout root = binding.root;
        BaseActivity.applyWindowInsets(root);
        // Each key literal is non-empty, so the length check does not short-circuit and every flag
        // comes from RemoteConfigHelper.
        this.bannerEnabled = "enable_banner_collapse_customize_screen".length() == 0 ? false
                : RemoteConfigHelper.getInstance().getBoolean("enable_banner_collapse_customize_screen");
        this.interEnabled = "enable_inter_customize_screen".length() == 0 ? false
                : RemoteConfigHelper.getInstance().getBoolean("enable_inter_customize_screen");
        this.nativeEnabled = "enable_native_customize_screen".length() == 0 ? false
                : RemoteConfigHelper.getInstance().getBoolean("enable_native_customize_screen");

        // The interstitial is only requested here; this class never shows it directly.
        if (interEnabled) {
            AdRegistry.getInstance().getLoadInterstitial().loadInter(null);
        }

        ConstraintLayout drawerLayout = (ConstraintLayout) binding.drawerPosition;
        AppPrefs.setThrottledClickListener(drawerLayout, new CustomClickHandler(this, 0));

        ConstraintLayout controllerLayout = (ConstraintLayout) binding.customizeControllers;
        AppPrefs.setThrottledClickListener(controllerLayout, new CustomClickHandler(this, 1));

        ConstraintLayout backgroundLayout = (ConstraintLayout) binding.background;
        AppPrefs.setThrottledClickListener(backgroundLayout, new CustomClickHandler(this, 2));

        ConstraintLayout recordLayout = (ConstraintLayout) binding.defaultRecord;
        // The record row and the back icon use the safe listener, while the other three rows use
        // the throttled one.
        AppPrefs.setSafeClickListener(recordLayout, new CustomClickHandler(this, 3));

        // Native takes precedence: with both flags on, only the native ad is shown, and the banner
        // loads only when native is off. With both off, the container stays empty. Either way the
        // container is tagged with the screen name first.
        if (nativeEnabled) {
            binding.adContainer.setTag("customize_scr");
            AdRegistry.getInstance().adHandler.show(this, this, binding.adContainer, NativeSlotOptions.appOptions(this, NativeAdSizeType.MEDIUM));
        } else if (bannerEnabled) {
            binding.adContainer.setTag("customize_scr");
            AdRegistry.getInstance().getStartAdHandler().loadBanner(this, binding.adContainer, "customize-screen", null);
        }

        AppCompatImageView back = (AppCompatImageView) binding.backScreen;
        AppPrefs.setSafeClickListener(back, new CustomClickHandler(this, 4));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared through the start ad handler whichever ad, if any, was placed in the container.
        AdRegistry.getInstance().getStartAdHandler().clearAds(binding.adContainer);
    }

    @Override
    public final void initViews() {
        // Logs the swipe-back analytics event for this screen before closing it.
        Analytics.logEvent(this, "swipe", "swipe_back", "customize_scr");
        finish();
    }

    @Override
    public final Context getContext() {
        return this;
    }
}
