/*
 * Builds AdMob banners and swaps them into a caller's FrameLayout. init stores the application
 * context, the default ad unit and the remote config key, and it must run first: while the context
 * is null, applyBanner gives up and reports listener code 0. loadBanner and loadBottomBanner both
 * pass their work to applyBanner. applyBanner resolves the ad unit, inflates a shimmer placeholder
 * sized by computeAdSize, attaches the listeners, logs ad_start_load and starts the request, and
 * only then replaces the frame's old content through clearAds. clearAdViews and clearAds detach
 * the listeners of each AdView they find and destroy it before the views are removed.
 */
package com.ixrerex.ads.banner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.ResponseInfo;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ads2.AdRegistry;
import app.ads2.RemoteConfigHelper;
import app.banner.BannerAdsManager;
import analytics.AdEventBuilder;
import app.storage.Analytics;
import com.facebook.shimmer.ShimmerDrawable;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tools.control.center.simplecontrol.ios26.R;
import callback.ShowCallback;

import java.util.Optional;

public final class BannerAdsManagerImpl implements BannerAdsManager {
    private static final String TAG = "BannerAdsManagerImpl";

    public Context appContext;
    public String adUnitId;
    public String configKey;

    /**
     * The application context is kept instead of the caller's context, so this manager holds no
     * Activity. adUnitId is the fallback unit, and configKey is the remote config key used when a
     * caller passes no unit.
     */
    public void init(Context context, String adUnitId, String configKey) {
        this.appContext = context.getApplicationContext();
        this.adUnitId = adUnitId;
        this.configKey = configKey;
    }

    /**
     * For collapsible banners, the AdMob adapter extras carry "collapsible" set to src, for
     * example "bottom" from loadBottomBanner. Otherwise a plain request is built and src is
     * ignored.
     */
    public static AdRequest buildAdRequest(String src, boolean collapsible) {
        AdRequest adRequest;
        if (collapsible) {
            AdRequest.Builder builder = new AdRequest.Builder();
            Bundle extras = new Bundle();
            extras.putString("collapsible", src);
            builder.addNetworkExtrasBundle("com.google.ads.mediation.admob.AdMobAdapter", extras);
            adRequest = builder.build();
        } else {
            AdRequest.Builder builder = new AdRequest.Builder();
            adRequest = builder.build();
        }
        return adRequest;
    }

    /**
     * Each AdView child gets an empty listener and no paid listener before it is destroyed, so its
     * previous listeners are detached first. Other children are simply removed, and an empty
     * layout is left unchanged.
     */
    public static void clearAdViews(LinearLayout layout) {
        for (int i2 = 0; i2 < layout.getChildCount(); i2++) {
            if (layout.getChildAt(i2) instanceof AdView) {
                BaseAdView existing = (AdView) layout.getChildAt(i2);
                existing.setAdListener(new EmptyBannerAdListener());
                existing.setOnPaidEventListener(null);
                existing.destroy();
            }
        }
        layout.removeAllViews();
    }

    /**
     * Sends one analytics event with format banner, value 0.0 and an empty detail. Only the unit,
     * placement and event name vary, for example ad_start_load from applyBanner.
     */
    public static void logBannerEvent(Context context, String adUnitId, String placement,
                                      String eventName) {
        AdEventBuilder event = Analytics.newEvent();
        event.setPlacement(placement);
        event.setAdFormat("banner");
        event.setAdUnitId(adUnitId);
        event.setEventName(eventName);
        event.setValue(0.0);
        event.setDetail("");
        event.send(context);
    }

    // Kích thước anchored adaptive banner theo chiều rộng màn hình (dp)
    public static AdSize computeAdSize(Activity activity) {
        // Width comes from the activity's display in dp: 1080 px at density 2.625 gives 411. The
        // height below is read from the application resources instead.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        
        Context appCxt = activity.getApplicationContext();
        AdSize resultOfWidth = AdSize.BANNER;
        int screenHeight;
        // A missing context, resources, metrics or configuration leaves screenHeight at -1, which
        // later yields AdSize.INVALID instead of a measured size.
        if (appCxt == null) {
            screenHeight = -1;
        } else {
            Context appCxt2 = appCxt.getApplicationContext() == null ? appCxt : appCxt.getApplicationContext();
            Resources resources = appCxt2.getResources();
            DisplayMetrics displayMetrics;
            if (resources == null || 
                (displayMetrics = resources.getDisplayMetrics()) == null || 
                resources.getConfiguration() == null) {
                screenHeight = -1;
            } else {
                int pixelHeightPx = displayMetrics.heightPixels;
                float density = displayMetrics.density;
                screenHeight = Math.round(pixelHeightPx / density);
            }
        }
        
        AdSize adSize;
        if (screenHeight == -1) {
            adSize = AdSize.INVALID;
        } else {
            // This value acts as the upper bound on the banner height: 15% of the screen height,
            // capped at 90 dp. A screen 890 dp tall gives round(133.5) = 134, so the bound is 90.
            int minAdHeight = Math.min(90, Math.round(screenHeight * 0.15f));
            final int computedAdHeight;
            // Each width band picks either a standard banner ratio or a fixed height. A width of
            // 411 dp falls to the last branch, round(411/320*50) = 64, and 700 dp gives
            // round(700/728*90) = 87.
            if (adWidth > 655) {
                computedAdHeight = Math.round(adWidth / 728f * 90);
            } else if (adWidth > 632) {
                computedAdHeight = 81;
            } else if (adWidth > 526) {
                computedAdHeight = Math.round(adWidth / 468f * 60);
            } else if (adWidth > 432) {
                computedAdHeight = 68;
            } else {
                computedAdHeight = Math.round(adWidth / 320f * 50);
            }
            // The ratio height is capped by the screen-based bound and then raised to at least 50
            // dp. With 64 and 90 the result is 64. A screen 300 dp tall gives a bound of 45, so
            // min is 45 and 50 wins.
            int adHeight = Math.max(Math.min(computedAdHeight, minAdHeight), 50);
            adSize = new AdSize(adWidth, adHeight);
        }
        
        // The adaptive flag is set on whichever size was chosen, including INVALID.
        adSize.adaptive = true;
        return adSize;
    }

    @Override
    public void loadBanner(Activity activity, FrameLayout frameBannerContainer, String placement, ShowCallback listener) {
        // Plain banner: no unit is passed, so applyBanner resolves one from init or remote config,
        // and no collapsible extra is sent.
        applyBanner(activity, frameBannerContainer, placement, "", false, "", listener);
    }

    @Override
    public void loadBottomBanner(Activity activity, FrameLayout frameBannerContainer, String placement, String adUnitId) {
        // Collapsible banner anchored at "bottom", using the given unit, or the resolved default
        // when that unit is empty. No callback is reported.
        applyBanner(activity, frameBannerContainer, placement, adUnitId, true, "bottom", null);
    }

    
    public void applyBanner(Activity activity, FrameLayout frameBannerContainer, String placement,
                            String adUnitId, boolean collapsible, String collapSrc, ShowCallback listener) {
        String resolvedAdUnitId;
        // An empty argument falls back to the unit from init when AdRegistry is enabled. Otherwise
        // it uses the remote config string under configKey, with that same unit as the default.
        if (TextUtils.isEmpty(adUnitId)) {
            AdRegistry registry = AdRegistry.getInstance();
            resolvedAdUnitId = registry.enabled ? this.adUnitId
                    : RemoteConfigHelper.getInstance().getStringOrDefault(configKey, this.adUnitId);
        } else {
            resolvedAdUnitId = adUnitId;
        }
        // Returns before inflating anything when init has not run or no unit could be resolved.
        // The listener, if any, receives a ViewActionConsumer built with 0.
        if (this.appContext == null || TextUtils.isEmpty(resolvedAdUnitId)) {
            Optional.ofNullable(listener).ifPresent(new ViewActionConsumer(0));
            return;
        }

        try {
            // Inflated against the frame to get layout params but not attached yet. It is added
            // only after the old content has been cleared further down.
            LinearLayout rootContainer = (LinearLayout) LayoutInflater.from(this.appContext).inflate(R.layout.admob_inline_rec, frameBannerContainer, false);
            ShimmerFrameLayout shimmer = rootContainer.findViewById(R.id.shimmer_view);
            LinearLayout bannerContainer = rootContainer.findViewById(R.id.bannerContainer);

            shimmer.setVisibility(View.VISIBLE);
            // Chỉ start shimmer khi drawable đã được gắn vào view
            shimmer.startShimmer();

            // Collapsible banners are created on the Activity; others are created on the
            // application context.
            AdView adView = new AdView(collapsible ? activity : this.appContext);
            AdSize adSize = computeAdSize(activity);
            // The placeholder takes the banner's pixel height, so the slot keeps its size while
            // the ad loads.
            shimmer.getLayoutParams().height = adSize.getHeightInPixels(activity);
            adView.setAdSize(adSize);
            adView.setAdUnitId(resolvedAdUnitId);

            adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            LinearLayout.LayoutParams adViewLp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            adViewLp.gravity = Gravity.CENTER;

            // Destroys any AdView already present in the freshly inflated container before the new
            // one is added.
            clearAdViews(bannerContainer);
            bannerContainer.addView(adView, adViewLp);

            // A tag on the frame overrides the placement argument. This resolved placement is then
            // used for the listener, paid events, logging and the refresh key.
            final String resolvedPlacement = frameBannerContainer.getTag() != null
                    ? frameBannerContainer.getTag().toString() : placement;
            Context appCxt = this.appContext;
            frameBannerContainer.setVisibility(View.VISIBLE);

            // The refresh time is read from remote config under banner_<placement>_refresh_time,
            // for example banner_home_refresh_time. It is handed to BannerAdListener together with
            // every other piece of this load.
            long refreshTime = RemoteConfigHelper.getInstance().getLong(0L,
                    "banner_" + resolvedPlacement + "_refresh_time");
            BannerAdListener adListener = new BannerAdListener(
                this, appCxt, resolvedAdUnitId, resolvedPlacement, activity,
                bannerContainer, adSize, frameBannerContainer, shimmer,
                listener, collapsible, adView, refreshTime, collapSrc);
            BaseAdView finalAdView = adView;
            finalAdView.setAdListener(adListener);
            String adapterName = "Unknow";
            // The response info is read before loadAd runs, and any exception while reading it
            // keeps the adapter name at "Unknow".
            try { adapterName = finalAdView.getResponseInfo().getMediationAdapterClassName(); } catch (Exception ignored) {}
            final String finalResolvedAdUnitId = resolvedAdUnitId;
            final String finalAdapterName = adapterName;
            final String finalResolvedPlacement = resolvedPlacement;
            final ResponseInfo finalResponseInfo = finalAdView.getResponseInfo();
            finalAdView.setOnPaidEventListener(new PaidEventCallback(appCxt, finalResolvedAdUnitId, finalResolvedPlacement, finalAdapterName, finalResponseInfo, 0));
            logBannerEvent(this.appContext, resolvedAdUnitId, resolvedPlacement,
                "ad_start_load");
            finalAdView.loadAd(buildAdRequest(collapSrc, collapsible));
            // This must run before addView. clearAds destroys the AdViews inside the frame's first
            // child, so if rootContainer were attached first to an empty frame, the banner just
            // requested would be destroyed.
            clearAds(frameBannerContainer);
            frameBannerContainer.addView(rootContainer);
            frameBannerContainer.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            // Any failure while building the banner hides the frame and reports ViewActionConsumer
            // code 1 to the listener, if any.
            Log.e(TAG, "applyBanner: ", e);
            frameBannerContainer.setVisibility(View.GONE);
            Optional.ofNullable(listener).ifPresent(new ViewActionConsumer(1));
        }
    }


    @Override
    public void clearAds(FrameLayout frameBannerContainer) {
        try {
            // Only the frame's first child is scanned, and only two levels deep: AdViews directly
            // inside it, and AdViews inside its ViewGroup children, such as the banner container
            // of the inflated layout. An empty frame skips straight to removeAllViews.
            if (frameBannerContainer.getChildAt(0) instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) frameBannerContainer.getChildAt(0);
                for (int i2 = 0; i2 < parent.getChildCount(); i2++) {
                    if (parent.getChildAt(i2) instanceof AdView) {
                        AdView adView = (AdView) parent.getChildAt(i2);
                        adView.setAdListener(new EmptyBannerAdListener());
                        adView.setOnPaidEventListener(null);
                        adView.removeAllViews();
                        adView.destroy();
                    } else if (parent.getChildAt(i2) instanceof ViewGroup) {
                        ViewGroup child = (ViewGroup) parent.getChildAt(i2);
                        for (int j = 0; j < child.getChildCount(); j++) {
                            if (child.getChildAt(j) instanceof AdView) {
                                AdView adView = (AdView) child.getChildAt(j);
                                adView.setAdListener(new EmptyBannerAdListener());
                                adView.setOnPaidEventListener(null);
                                adView.removeAllViews();
                                adView.destroy();
                            }
                        }
                        // Each nested group is emptied after its AdViews are destroyed. Then the
                        // first child is emptied, and finally the frame itself.
                        child.removeAllViews();
                    }
                }
                parent.removeAllViews();
            }
            frameBannerContainer.removeAllViews();
        } catch (Exception e) {
            // Errors are logged and not rethrown, so a call from applyBanner does not reach its
            // own catch block.
            Log.e(TAG, "clearAds: ", e);
        }
    }
}
