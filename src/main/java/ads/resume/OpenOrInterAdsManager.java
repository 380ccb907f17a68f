/*
 * Loads either an interstitial or an app open ad into one OpenAd slot and shows it from a splash
 * activity. load throttles requests by a remote-config interval and allows one request at a time
 * through isLoading. The remote config key "load_open_splash_first" picks which loader runs first,
 * and the load callbacks fall back to the other loader and store the result. show runs only while
 * the app process is resumed, covers the screen with a dialog, attaches the event and paid
 * callbacks, and shows the ad at once or after the ad's delay. appOpenLoader, interstitialLoader
 * and context must be set before use.
 */
package ads.resume;

import adsdk.ResponseInfo;

import runnables.AdHolder;

import util.Holder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.FullScreenCallback;
import app.ads.FullscreenDialog;
import app.storage.Analytics;
import app.ads2.RemoteConfigHelper;
import helpers.ContextHelper;
import analytics.AdEventBuilder;

import ads.load.AdLoader;

import manager.AdsManager;

import openloader.AppOpenLoader;

import revenue.AdRevenueUtils;

import java.util.Optional;

import splash.BaseSplashActivity;
import splash.SplashAdCallback;

import callback.Callback;
import com.ixrerex.ads.banner.ViewActionConsumer;

public final class OpenOrInterAdsManager implements AdsManager {

    public String adUnitId;
    public OpenAd openAd;
    public long lastShownTime;
    public boolean isShowing;
    public AppOpenLoader appOpenLoader;
    public AdLoader interstitialLoader;
    public Context context;
    /**
     * Set to true when a request starts; the load callbacks clear it when their chain ends.
     */
    public boolean isLoading;

    @Override
    public void setAdUnitId(@NonNull String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public void load(@NonNull Callback callback) {
        Log.d("OpenOrInterAdsManager", "load ads ");
        if (openAd != null && openAd.isLoaded()) {
            callback.onComplete();
            return;
        }
        long timeIntervalInMillis = RemoteConfigHelper.getInstance().getLong(30000L,
                "time_interval_app_open");
        long current_time = System.currentTimeMillis();
        if (Math.abs(current_time - lastShownTime) >= timeIntervalInMillis) {
            // A request already in flight is not joined: the new caller completes at once, before
            // any ad arrives.
            if (isLoading) {
                callback.onComplete();
                return;
            }
            isLoading = true;
            // Taken before the request so OpenOrInterLoadCallback can report how long the
            // interstitial and any app open fallback took together.
            long startTime = System.currentTimeMillis();
            boolean load_open_splash_first = RemoteConfigHelper.getInstance()
                    .getBoolean("load_open_splash_first");
            // When true, the app open loader runs first with interstitial as fallback; otherwise
            // interstitial runs first with app open as fallback.
            if (load_open_splash_first) {
                appOpenLoader.adUnitId = adUnitId;
                appOpenLoader.onLoaded(new OpenOrInterSplashLoadCallback(this, callback, 0));
            } else {
                interstitialLoader.adUnitId = adUnitId;
                interstitialLoader.onLoaded(new OpenOrInterLoadCallback(this, startTime, callback, 0));
            }
        } else {
            Log.d("OpenOrInterAdsManager", "The app open ad smaller time open interval.");
            callback.onComplete();
        }
    }

    @Override
    public void show(@NonNull BaseSplashActivity activity, SplashAdCallback callback) {
        Log.d("OpenOrInterAdsManager", "showOpenAds: " + callback);
        // The activity is kept in a Holder so it can be handed to a delayed task, or released
        // after an immediate show.
        Holder activityHolder = new Holder(activity);

        // Only show while the app process is at least resumed
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) < 0) {
            // RESUMED is the highest lifecycle state, so this branch runs whenever the process is
            // anything less than resumed; the callback is notified and nothing is shown.
            Optional.ofNullable(callback).ifPresent(new ViewActionConsumer(24));
            return;
        }

        Context applicationContext = ((Activity) activityHolder.value).getApplicationContext();
        if (isShowing) {
            Log.d("OpenOrInterAdsManager", "The app open ad is already showing.");
            Optional.ofNullable(callback).ifPresent(new ViewActionConsumer(25));
            return;
        }
        if (openAd == null || !openAd.isLoaded()) {
            Log.d("OpenOrInterAdsManager", "The app open ad is not ready yet.");
            Optional.ofNullable(callback).ifPresent(new ViewActionConsumer(26));
            return;
        }
        Log.d("OpenOrInterAdsManager", "Will show ad. " + callback);

        // Hiện dialog che màn hình trước khi show ad
        Activity currentActivity = (Activity) activityHolder.value;
        // If the dialog fails to show, the error is only logged and the ad is still shown.
        final Dialog dialog = new FullscreenDialog(currentActivity);
        try {
            dialog.show();
            ContextHelper.setupDialog(currentActivity, dialog);
        } catch (Exception e) {
            Log.e("OpenOrInterAdsManager", "showAdDialog: e " + e);
        }
        Holder dialogHolder = new Holder(dialog);

        final OpenAd currentAd = openAd;
        // The format and unit id are read before showing, so the callbacks log against this ad
        // even after openAd is cleared.
        final String adFormat = currentAd.getAdType();
        final String adUnitIdFinal = openAd.getAdUnitId();

        final OpenAd openAdContentCallback = openAd;
        FullScreenCallback openAdCallback = new FullScreenCallback(
                new AdHolder(this, currentAd, callback, dialogHolder, 6),
                new OpenOrInterShowFailedObserver(this, currentAd, callback, adFormat, adUnitIdFinal, dialogHolder), // fail
                new OpenOrInterEventRunnable(this, adFormat, adUnitIdFinal, 0), // show
                new OpenOrInterEventRunnable(this, adFormat, adUnitIdFinal, 1) // click
        );
        openAdContentCallback.setFullScreenContentCallback(openAdCallback);
        // Set before showing, so a repeated show is refused and the load interval counts from this
        // attempt. OpenOrInterShowFailedObserver resets the flag on failure.
        isShowing = true;
        lastShownTime = System.currentTimeMillis();
        try {
            // paid
            String adSourceId = AdRevenueUtils.getAdSourceId(openAd);
            // The paid listener is attached only to a loaded ad, and any exception here is ignored
            // so showing still goes ahead.
            if (openAd.isLoaded()) {
                ResponseInfo responseInfo = openAd.getResponseInfo();
                openAd.setOnPaidEventListener(new PaidEventListener(
                        this, applicationContext, adUnitIdFinal, adSourceId, adFormat, responseInfo, 1));
            }
        } catch (Exception ignored) {
        }

        // after log paid, then show
        if (openAd.getDelayMillis() > 0L) {
            // A positive delay posts the show to the main looper with the activity holder. With no
            // delay, as with the interface default of 0 that AppOpenAdWrapper keeps, the ad is
            // shown now and the activity reference is released.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new app.scheduling.PostedTask(11, this, activityHolder),
                    openAd.getDelayMillis());
        } else {
            openAd.show((Activity) activityHolder.value);
            activityHolder.value = null;
        }
    }

    /**
     * Same as the OpenAdsManager logger, except the ad type is taken per call, so interstitial and
     * app open events are told apart.
     */
    public final void logAnalyticsEvent(@NonNull String action,
                                        @NonNull String adFormatName,
                                        @NonNull String label,
                                        double value,
                                        @NonNull String currency) {
        AdEventBuilder builder = Analytics.newEvent();
        builder.setPlacement(adUnitId);
        builder.setAction(action);
        builder.setAdUnitId(label);
        builder.setValue(value);
        builder.setCurrency(currency);
        builder.setAdType(adFormatName);
        builder.send(context);
    }


    /**
     * Does nothing for a null dialog or one that is not showing, and logs any exception from
     * dismiss.
     */
    public static void dismissAdDialog(FullscreenDialog adScopeDialog) {
        if (adScopeDialog != null && adScopeDialog.isShowing()) {
            try {
                adScopeDialog.dismiss();
            } catch (Exception ignored) {
                Log.e("OpenOrInterAdsManager", "dismissAdDialog: e " + ignored);
            }
        }
    }

    @Override
    public final boolean isShowing() {
        return isShowing;
    }
}
