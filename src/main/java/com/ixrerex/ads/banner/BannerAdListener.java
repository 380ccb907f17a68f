/*
 * Reacts to the load, impression, click and failure callbacks of one banner AdView, and logs each
 * one as a banner event for its ad unit and placement. A successful load stops the shimmer
 * placeholder, shows the container and sets a paid-event listener again with the serving network.
 * A failed load either hides the container or, when cross ads are switched on by remote config or
 * the registry, fills it with a house ad built from a JSON model held in remote config. An
 * impression records the banner's frame on screen, reports success to the show callback and may
 * schedule a delayed reload of the same view.
 */
package com.ixrerex.ads.banner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import adclient.AdManagerBinder;
import adclient.AdViewCore;

import callback.ShowCallback;

import ads.format.AdsScreenRecorder;
import ads.format.BannerFormat;

import app.ads2.AdRegistry;
import app.ads2.RemoteConfigHelper;

import app.storage.Analytics;


import logging.AdLogger;

import model.NativeAdData;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.tools.control.center.simplecontrol.ios26.R;
import com.ixrerex.ads.nativead.NativeAdHelper;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Optional;

public final class BannerAdListener extends AdListener {
    /**
     * Passed as owner to the image consumers; the static helpers of its class build requests and
     * log the events.
     */
    public final BannerAdsManagerImpl manager;
    public final Context context;
    public final String adUnitId;
    public final String placement;
    public final Activity activity;
    public final LinearLayout container;
    public final AdSize adSize;
    public final FrameLayout frame;
    public final ShimmerFrameLayout shimmer;
    public final ShowCallback listener;
    /**
     * Chooses between the collapsible and the standard screen-ratio key on impression, and is
     * passed to the request builder when the banner reloads.
     */
    public final boolean collapsible;
    /**
     * The banner view itself, despite the field name: its response info feeds the paid listener,
     * and it is the view reloaded after an impression.
     */
    public final AdView callback;
    /**
     * Reload interval after an impression; 3000 or less disables the reload, while 30000 reloads
     * 30 s after the impression.
     */
    public final long delayMillis;
    /**
     * Passed to BannerAdsManagerImpl.buildAdRequest when the banner is reloaded.
     */
    public final String adTag;

    /**
     * Stores every argument unchanged; nothing is loaded or shown until the AdView invokes these
     * callbacks.
     */
    public BannerAdListener(BannerAdsManagerImpl bannerAdsManagerImpl, Context context, String str, String str2, Activity activity, LinearLayout linearLayout, AdSize adSize, FrameLayout frameLayout, ShimmerFrameLayout shimmerFrameLayout, ShowCallback bannerAdListener, boolean z, AdView bannerAdView, long j, String str3) {
        this.manager = bannerAdsManagerImpl;
        this.context = context;
        this.adUnitId = str;
        this.placement = str2;
        this.activity = activity;
        this.container = linearLayout;
        this.adSize = adSize;
        this.frame = frameLayout;
        this.shimmer = shimmerFrameLayout;
        this.listener = bannerAdListener;
        this.collapsible = z;
        this.callback = bannerAdView;
        this.delayMillis = j;
        this.adTag = str3;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.d("BannerAdsManagerImpl", "onAdFailedToLoad: " + error.getMessage());
        Context context = this.context;
        String adUnitId = this.adUnitId;
        String placement = this.placement;
        // Logged before any fallback, so each failure is counted even when a house ad takes the
        // banner's place.
        BannerAdsManagerImpl.logBannerEvent(context, adUnitId, placement, "ad_load_failed");
        boolean showCrossAds = RemoteConfigHelper.getInstance().getBoolean("show_cross_ads_banner");
        LinearLayout container = this.container;
        // With both switches off the container is hidden (8 is View.GONE); if either is on, the
        // container stays and the cross-ad fallback is tried.
        if (!showCrossAds && !AdRegistry.getInstance().enabled) {
            container.setVisibility(8);
        } else {
            BannerAdsManagerImpl bannerAdsManagerImpl = this.manager;
            bannerAdsManagerImpl.getClass();
            String fallbackKey = "";
            View crossAdsView = null;
            NativeAdData crossAdsModel;
            try {
                // Parses the house-ad model from remote-config JSON with Gson; any parse exception
                // is logged and treated as no model, which leaves the container as it was.
                crossAdsModel = (NativeAdData) new Gson().fromJson(RemoteConfigHelper.getInstance().getString(TextUtils.isEmpty("") ? "no_ads_model" : fallbackKey), new BannerModelTypeToken());
            } catch (Exception e) {
                Log.w("BannerAdsManagerImpl", "applyNative: ", e);
                crossAdsModel = null;
            }
            if (crossAdsModel != null) {
                int typeAds = crossAdsModel.getAdsType();
                Activity activity = this.activity;
                AdSize adSize = this.adSize;
                // Types 1 and 3 become a plain ImageView sized in pixels to the requested AdSize,
                // so the house ad fills the same slot as the banner.
                if (typeAds == 1 || typeAds == 3) {
                    ImageView imageView = new ImageView(activity);
                    crossAdsView = imageView;
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(adSize.getWidthInPixels(activity), adSize.getHeightInPixels(activity)));
                    if (crossAdsModel.getAdsType() == 3) {
                        // Target aspect is height over width: a 320x50 size gives 50/320 =
                        // 0.15625, and NativeImageApplier loads the sized image closest to it.
                        float ratio = (float) adSize.getHeight() / adSize.getWidth();
                        Optional.ofNullable(crossAdsModel.getSizedImages()).ifPresent(new NativeImageApplier(bannerAdsManagerImpl, ratio, imageView, 0));
                    } else {
                        // Type 1 shows only the first image URL; an empty list leaves the image
                        // blank.
                        Optional.ofNullable(crossAdsModel.getImageUrls()).ifPresent(new NativeViewBinder(0, bannerAdsManagerImpl, crossAdsView));
                    }
                } else if (typeAds == 2) {
                    // Type 2 inflates a small layout that takes the container's params but is not
                    // attached yet; it is filled with icon, headline, body and call to action, and
                    // the icon and call to action are skipped when null.
                    View viewInflate = LayoutInflater.from(activity).inflate(R.layout.admob_advance_banner, container, false);
                    crossAdsView = viewInflate;
                    AdLogger.log("BannerAdsManagerImpl", "updateCrossAds: size " + adSize.getHeight() + " " + adSize.getWidth());
                    viewInflate.setLayoutParams(new LinearLayout.LayoutParams(adSize.getWidthInPixels(activity), adSize.getHeightInPixels(activity)));
                    ImageView imageView2 = viewInflate.findViewById(R.id.ad_app_icon);
                    TextView textView = viewInflate.findViewById(R.id.ad_headline);
                    TextView textView2 = viewInflate.findViewById(R.id.ad_body);
                    TextView textView3 = viewInflate.findViewById(R.id.ad_call_to_action);
                    if (crossAdsModel.getIconUrl() != null) {
                        Glide.with(imageView2).load(crossAdsModel.getIconUrl()).into(imageView2);
                    }
                    textView.setText(crossAdsModel.getHeadline());
                    textView2.setText(crossAdsModel.getBody());
                    if (crossAdsModel.getCallToAction() != null) {
                        textView3.setText(crossAdsModel.getCallToAction());
                    }
                }
                // Only the known cross-ad types (1, 2, 3) produce a view
                if (crossAdsView != null) {
                    // Click handling is wired before the view replaces whatever the container
                    // held, so the house ad can be clicked as soon as it appears.
                    NativeAdHelper.setupClick(activity, crossAdsView, crossAdsModel, placement, "banner", null);
                    BannerAdsManagerImpl.clearAdViews(container);
                    container.addView(crossAdsView);
                }
            }
            // Recorded with the standard banner ratio, default 0.1, even when no house ad view was
            // built.
            AdsScreenRecorder.addAdToScreen(new BannerFormat(Analytics.normalizeRatio(RemoteConfigHelper.getInstance().getFloat("ads_check_banner_ratio", 0.1f)), this.frame.getId()), placement);
        }
        // Runs on every failure path, the hidden one included, so the placeholder never keeps
        // animating.
        ShimmerFrameLayout shimmer = this.shimmer;
        shimmer.stopShimmer();
        shimmer.setVisibility(8);
        // Code 3 reports false to the show callback; a null callback is skipped.
        Optional.ofNullable(this.listener).ifPresent(new ViewActionConsumer(3));
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        BannerAdsManagerImpl.logBannerEvent(this.context, this.adUnitId, this.placement, "ad_show");
        // Collapsible banners use their own key with default 0.3 and others the standard key with
        // default 0.1; both pass through Analytics.normalizeRatio.
        float ratio = this.collapsible ? Analytics.normalizeRatio(RemoteConfigHelper.getInstance().getFloat("ads_check_collapse_banner_ratio", 0.3f))
                : Analytics.normalizeRatio(RemoteConfigHelper.getInstance().getFloat("ads_check_banner_ratio", 0.1f));
        Integer frameId = this.frame.getId();
        AdsScreenRecorder.addAdToScreen(new BannerFormat(ratio, frameId), this.placement);
        // Code 2 reports true to the show callback.
        Optional.ofNullable(this.listener).ifPresent(new ViewActionConsumer(2));
        AdViewCore adViewCore = this.callback.core;
        adViewCore.getClass();
        try {
            AdManagerBinder adManager = adViewCore.adManager;
            // When the core's manager exists and this check returns true, the method returns here
            // and no reload is scheduled; a RemoteException is only logged, so scheduling goes on.
            if (adManager != null && adManager.zzZ()) {
                return;
            }
        } catch (RemoteException e) {
            Log.w("BannerAdsManagerImpl", "#007 Could not call remote method.", e);
        }
        long j = this.delayMillis;
        // Only intervals above 3000 ms schedule a reload: 30000 posts the task 30 s later on the
        // main thread, while 0 or 3000 schedules nothing.
        if (j > 3000L) {
            Handler handler = new Handler(Looper.getMainLooper());
            // Task code 0 reloads this banner with a request built from adTag and collapsible,
            // unless the view is destroyed or detached by then.
            handler.postDelayed(new InterstitialDismissTask(this, this.callback, this.collapsible, this.adTag, 0), j);
        }
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        // Marks the rewarded handler to skip its next foreground event before the click is logged.
        AdRegistry.getInstance().getRewardedHandler().markSkipNextForeground();
        BannerAdsManagerImpl.logBannerEvent(this.context, this.adUnitId, this.placement, "ad_click");
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        BannerAdsManagerImpl.logBannerEvent(this.context, this.adUnitId, this.placement, "ad_load_success");
        // The serving network is known only now, so the paid listener is set again with it.
        com.google.android.gms.ads.ResponseInfo info = this.callback.getResponseInfo();
        // A null response info falls back to the literal "Unknow" for the network string; the info
        // itself is still passed on for the revenue source name.
        this.callback.setOnPaidEventListener(new PaidEventCallback(this.context, this.adUnitId, this.placement, info == null ? "Unknow" : info.getMediationAdapterClassName(), info, 0));
        this.shimmer.stopShimmer();
        this.shimmer.setVisibility(8);
        // The container is shown only now (0 is View.VISIBLE), after the shimmer has stopped.
        this.container.setVisibility(0);
    }
}
