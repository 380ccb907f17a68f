/*
 * Loads and shows app open ads through one AppOpenLoader and keeps at most one ready ad in openAd.
 * load reuses a ready ad, or requests a new one once a remote-config interval has passed since the
 * last show. show covers the screen with a full-screen dialog, wires the show, failure, click,
 * dismissal and paid callbacks to the ad, then shows it. Those callback objects write back into
 * openAd and isShowing and call logAnalyticsEvent. initialize must run before load, show or
 * logging, because it sets adLoader and context.
 */
package ads.resume;

import adsdk.ResponseInfo;

import runnables.AdHolder;

import util.Holder;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import app.ads.FullScreenCallback;
import app.ads.FullscreenDialog;
import app.storage.Analytics;
import app.ads2.RemoteConfigHelper;
import helpers.ContextHelper;
import analytics.AdEventBuilder;

import manager.AdsManager;

import openloader.AppOpenLoader;

import revenue.AdRevenueUtils;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import callback.Callback;

import splash.BaseSplashActivity;
import splash.SplashAdCallback;

import ads.inter.LoadCallback;
import com.ixrerex.ads.banner.ViewActionConsumer;

public final class OpenAdsManager implements AdsManager {

    /**
     * Placement id sent with every analytics event and copied to the loader before each request;
     * set through setAdUnitId.
     */
    public String adUnitId;
    public OpenAd openAd;
    /**
     * Epoch milliseconds of the last show attempt; it stays 0 until the first show, so the first
     * load is not throttled.
     */
    public long lastShownTime;
    public boolean isShowing;
    public AppOpenLoader adLoader;
    public Context context;

    public final void initialize(@NonNull Context context,
                                 @NonNull String testDeviceId,
                                 @NonNull String adManagerUnitId) {
        this.context = context;
        // requireNonNull throws NullPointerException for a null test device id before the loader
        // is built.
        List<String> testDeviceIds = Collections.singletonList(Objects.requireNonNull(testDeviceId));
        adLoader = new AppOpenLoader(context, adManagerUnitId, testDeviceIds);
    }

    @Override
    public void setAdUnitId(@NonNull String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public void load(@NonNull Callback callback) {
        Log.d("OpenAdsManagerImpl", "load ads ");
        if (openAd != null && openAd.isLoaded()) {
            callback.onComplete();
            return;
        }
        // The interval comes from the remote config key "time_interval_app_open" and falls back to
        // 30000 ms. Example: an ad shown at 100000 and a load at 115000 give 15000 < 30000, so no
        // request is made and the callback completes at once. Math.abs counts a clock that moved
        // backwards the same as forward elapsed time.
        long timeIntervalInMillis = RemoteConfigHelper.getInstance().getLong(30000L,
                "time_interval_app_open");
        if (Math.abs(System.currentTimeMillis() - lastShownTime) >= timeIntervalInMillis) {
            // The loader's unit id is reassigned on every request, so a later setAdUnitId takes
            // effect.
            adLoader.adUnitId = adUnitId;
            adLoader.onLoaded(new LoadCallback(2, this, callback));
        } else {
            Log.d("OpenAdsManagerImpl", "The app open ad smaller time open interval.");
            callback.onComplete();
        }
    }

    /**
     * Shows the loaded open ad.
     *
     * @param activity activity
     * @param callback callback
     */
    @Override
    public void show(@NonNull BaseSplashActivity activity, SplashAdCallback callback) {
        Log.d("OpenAdsManagerImpl", "showOpenAds: " + callback);
        Context applicationContext = activity.getApplicationContext();
        // A second show while one is already on screen is refused, and the callback, if any, is
        // told through ViewActionConsumer.
        if (isShowing) {
            Log.d("OpenAdsManagerImpl", "The app open ad is already showing.");
            Optional.ofNullable(callback).ifPresent(new ViewActionConsumer(19));
            return;
        }
        if (openAd == null || !openAd.isLoaded()) {
            Log.d("OpenAdsManagerImpl", "The app open ad is not ready yet.");
            Optional.ofNullable(callback).ifPresent(new ViewActionConsumer(20));
            return;
        }
        Log.d("OpenAdsManagerImpl", "Will show ad. " + callback);

        // Hiện dialog che màn hình trước khi show ad
        final Dialog dialog = new FullscreenDialog(activity);
        // If the dialog fails to show, the error is only logged and the ad is still shown without
        // it.
        try {
            dialog.show();
            ContextHelper.setupDialog(activity, dialog);
        } catch (Exception e) {
            Log.e("OpenAdsManagerImpl", "showAdDialog: e " + e);
        }
        // One holder is passed to both AdHolder and the failure observer; the observer clears it
        // after dismissing the dialog.
        Holder dialogHolder = new Holder(dialog);

        final OpenAd currentAd = openAd;
        final String adUnitIdFinal = currentAd.getAdUnitId();

        // ads callback
        final OpenAd openAdOnAdsCallback = openAd;
        FullScreenCallback openAdContentCallback = new FullScreenCallback(
                new AdHolder(this, currentAd, callback, dialogHolder, 5),
                new OpenAdShowFailedObserver(this, currentAd, callback, adUnitIdFinal, dialogHolder), // fail
                new OpenAdEventRunnable(this, adUnitIdFinal, 0), // show
                new OpenAdEventRunnable(this, adUnitIdFinal, 1) // click
        );
        openAdOnAdsCallback.setFullScreenContentCallback(openAdContentCallback);
        // The flag and timestamp are set before show, so the interval in load counts from this
        // attempt. OpenAdShowFailedObserver resets isShowing when showing fails.
        isShowing = true;
        lastShownTime = System.currentTimeMillis();
        // Errors in paid-event setup are swallowed, so a failing revenue lookup does not stop the
        // ad from showing.
        try {
            // paid
            String adSourceId = AdRevenueUtils.getAdSourceId(openAd);
            String adFormatName = openAd.getAdType();
            ResponseInfo responseInfo = openAd.getResponseInfo();
            openAd.setOnPaidEventListener(new PaidEventListener(
                    this, applicationContext, adUnitIdFinal, adSourceId, adFormatName, responseInfo, 0));
        } catch (Exception ignored) {
        } // show

        openAd.show(activity);
    }

    /**
     * Sends one analytics event with the manager's adUnitId as placement, label as the event's ad
     * unit id and the fixed ad type "openAd". context must already be set by initialize.
     */
    public final void logAnalyticsEvent(@NonNull String action, @NonNull String label,
                                        double value, @NonNull String currency) {
        AdEventBuilder builder = Analytics.newEvent();
        builder.setPlacement(adUnitId);
        builder.setAction(action);
        builder.setAdUnitId(label);
        builder.setCurrency(currency);
        builder.setValue(value);
        builder.setAdType("openAd");
        builder.send(context);
    }


    /**
     * Does nothing for a null dialog or one that is not showing; an exception from dismiss is
     * logged, not thrown.
     */
    public static void dismissAdDialog(FullscreenDialog adScopeDialog) {
        if (adScopeDialog != null && adScopeDialog.isShowing()) {
            try {
                adScopeDialog.dismiss();
            } catch (Exception ignored) {
                Log.e("OpenAdsManagerImpl", "dismissAdDialog: e " + ignored);
            }
        }
    }

    @Override
    public final boolean isShowing() {
        return isShowing;
    }
}
