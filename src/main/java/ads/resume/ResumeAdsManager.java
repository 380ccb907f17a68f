/*
 * Shows a full-screen ad when the app comes back to the foreground, keeping one loaded ad in
 * appOpenAd along with its load time. Activity lifecycle callbacks track the visible activity in
 * currentActivity and, unless splash-resume mode is on, preload an ad through loadAd.
 * onMoveToForeground runs a chain of remote-config, lifecycle, registry and exclusion checks. It
 * then either shows the preloaded ad through showAd or, in splash-resume mode, covers the screen
 * with a splash dialog while loadAndShowResumeAds loads one. The loading and showing flags,
 * together with showTime and the remote interval, gate loadAd and showAd so that one load and one
 * show run at a time and shows are spaced apart.
 */
package ads.resume;

import adsdk.ResponseInfo;

import runnables.AdDismissAction;
import runnables.AdHolder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashSet;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ads2.AdRegistry;
import app.ads2.FilterPredicate;
import app.ads2.RemoteConfigHelper;

import app.ads.FullScreenCallback;
import app.ads.FullscreenDialog;

import ads.format.AdsScreenRecorder;
import ads.inter.AdFailListener;
import ads.inter.LoadCallback;
import ads.inter.ShowAdRunnable;

import app.storage.Analytics;

import analytics.AdEventBuilder;

import logging.AdLogger;

import helpers.ContextHelper;

import util.Holder;

import ads.load.AdLoader;

import openloader.AppOpenLoader;

import adsource.AdSourceUtils;

import actions.AdEventAction;

import fullscreen.RewardedAdApi;
import com.tools.control.center.simplecontrol.ios26.R;
import com.ixrerex.ads.banner.ViewActionConsumer;

public final class ResumeAdsManager implements RewardedAdApi {
    private static final String TAG = "ResumeAdsManagerImpl";
    /**
     * Lifetime of a loaded ad in milliseconds: 14,400,000 ms is four hours, compared against
     * loadTime in isAdAvailable.
     */
    private static final long TIME_APP_OPEN_AD_EXPIRED = 14400000;
    public Context context;
    /**
     * Activity that the next foreground show targets; it is set when a non-excluded activity
     * starts or resumes and cleared on pause or stop, so onMoveToForeground returns early while no
     * activity is in front.
     */
    public Activity currentActivity;
    /**
     * Loader that loadAd uses when asked for a splash-resume ad, while resumeAdLoader serves the
     * normal case; while the chosen one is null, loadAd only notifies the callback.
     */
    public AdLoader splashAd = null;

    /**
     * Set by loadAd just before a load starts; while it is true, further loadAd calls return early
     * instead of starting a second load.
     */
    public boolean loading = false;
    /**
     * True from the moment showAd commits to a show; showAd and loadAndShowResumeAds refuse to
     * start another show while it is set.
     */
    public boolean showing = false;
    /**
     * One-shot flag set by markSkipNextForeground; the next onMoveToForeground clears it and
     * returns without showing anything.
     */
    public boolean skipNextForeground = false;

    public final int splashLayoutId;
    /**
     * Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.
     */
    public long loadTime = 0;
    /**
     * Fully qualified class names, as returned by getClass().getName(), of activities on which
     * resume ads are never preloaded or shown and which never become currentActivity.
     */
    public final HashSet<String> excludedActivities = new HashSet<>();
    /**
     * Contains an app open ad.
     */
    public OpenAd appOpenAd = null;
    public AppOpenLoader resumeAdLoader = null;
    /**
     * Time the last ad was shown, used for the minimum interval between resume ads.
     */
    public long showTime = 0;

    public ResumeAdsManager() {
        // default splash layout resource
        this.splashLayoutId = R.layout.dialog_app_resume;
    }

    /**
     * Logs a splash or normal resume step to Firebase Analytics only when the track_splash_resume
     * remote flag is on; any exception from building or sending the event is logged and swallowed,
     * so tracking cannot break the ad flow.
     */
    public void trackSplashResume(String eventName, boolean splash) {
        if (!RemoteConfigHelper.getInstance().getBoolean("track_splash_resume")) {
            return;
        }
        try {
            Bundle bundle = new Bundle();
            bundle.putString("action_type", splash ? "splash" : "normal");
            bundle.putString("action_name", eventName);
            FirebaseAnalytics.getInstance(context).logEvent("track_splash_resume", bundle);
            if (AdLogger.isDebugEnabled()) {
                Log.d(TAG, "trackSplashResume: " + bundle);
            }
        } catch (Exception e) {
            Log.w(TAG, "trackSplashResumeDialog: ", e);
        }
    }

    /**
     * Compares the time since the last show with the remote time_interval_app_resume value
     * (default 30,000 ms). Math.abs makes a clock set backwards count as elapsed time, and
     * showTime starting at 0 lets the first check pass. Example: a show at 1,000,000 ms and a
     * check at 1,020,000 ms gives 20,000 < 30,000, so the result is false.
     */
    public boolean isResumeIntervalPassed() {
        long resumeIntervalInMillis = (long) RemoteConfigHelper.getInstance().getLong(30000L, "time_interval_app_resume");

        long currentTime = System.currentTimeMillis();

        long elapsedTime = Math.abs(currentTime - showTime);

        return elapsedTime >= resumeIntervalInMillis;
    }

    @Override
    public void onActivityPaused() {
        currentActivity = null;
    }
    @Override
    public void markSkipNextForeground() {
        skipNextForeground = true;
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    /**
     * Preloads an ad when a non-excluded activity resumes; when resume ads are disabled remotely
     * or splash-resume mode is on, it neither preloads nor records the activity here, and loading
     * is left to loadAndShowResumeAds.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        if (excludedActivities.contains(activity.getClass().getName()) || RemoteConfigHelper.getInstance().getBoolean("disable_ads_resume")
                || RemoteConfigHelper.getInstance().getBoolean("use_splash_resume")
        ) {
            return;
        }
        currentActivity = activity;
        loadAd(null, false);
    }

    /**
     * Records the activity even when resume ads are disabled, so the currentActivity check in
     * onMoveToForeground reflects what is actually visible.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        if (excludedActivities.contains(activity.getClass().getName())) {
            return;
        }
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped() {
        currentActivity = null;
    }

    @Override
    public void onMoveToForeground() {
        Log.d(TAG, "onMoveToForeground: ");
        // Show the ad (if available) when the app moves to foreground.
        if (skipNextForeground) {
            skipNextForeground = false;
            return;
        }

        if (currentActivity == null) {
            return;
        }

        AdRegistry reg = AdRegistry.getInstance();
        // skip when any registered ad matches the filter
        if (reg.adHolders.values().stream().anyMatch(new FilterPredicate(0))) {
            return;
        }

        if (skipNextForeground) {
            return;
        }

        // Returns unless the whole process is at least STARTED, meaning some activity is visible.
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) < 0) {
            return;
        }
        if (excludedActivities.contains(currentActivity.getClass().getName())) {
            return;
        }
        // The screen-recording check runs only when one of these two remote flags asks for it;
        // otherwise recording state is ignored.
        if (
                (RemoteConfigHelper.getInstance().getBoolean("resume_ads_check_record_to_show")
                        || RemoteConfigHelper.getInstance().getBoolean("auto_ads_force_enable")
                ) && !AdsScreenRecorder.canShowAds(1f, "resume", "resume")
        ) {
            return;
        }

        // Splash-resume mode loads on demand behind a splash dialog, while the normal path only
        // shows the ad preloaded on activity resume.
        if (RemoteConfigHelper.getInstance().getBoolean("use_splash_resume")) {
            loadAndShowResumeAds(currentActivity);
            return;
        }
        trackSplashResume("start_show", false);
        showAd(currentActivity, false, null);
    }

    /**
     * Shows a non-cancelable splash dialog first so the screen is covered while waiting, then
     * either shows a cached ad at once or starts a load that races a delayed timeout task.
     */
    private void loadAndShowResumeAds(Activity activity) {
        Log.d(TAG, "loadAndShowResumeAds: ");
        trackSplashResume("start_load", true);

        if (showing) {
            Log.d(TAG, "The app open ad is already showing.");
            return;
        }
        if (!isResumeIntervalPassed()) {
            Log.d(TAG, "The app open ad smaller time open interval.");
            return;
        }

        // If creating or showing the dialog throws, dialog stays null and showAd creates its own
        // FullscreenDialog instead.
        Dialog dialog = null;
        try {
            Dialog splashDialog = new ResumeSplashDialog(activity, splashLayoutId);
            splashDialog.setCancelable(false);
            splashDialog.show();
            ContextHelper.setupDialog(activity, splashDialog);
            dialog = splashDialog;
        } catch (Exception e) {
            Log.e(TAG, "showAdIfAvailable: ", e);
        }

        if (isAdAvailable(true)) {
            trackSplashResume("start_show_available", true);
            showAd(activity, true, dialog);
            return;
        }

        // The holders let the timeout task and the load callback share the same activity and
        // dialog references, and the same AtomicBoolean is given to both; SplashResumeCallback
        // shows the ad only while shown is still false.
        Holder activityHolder = new Holder(activity);
        Holder dialogHolder = new Holder(dialog);
        Handler disableAdsResumeHandler = new Handler();
        AtomicBoolean shown = new AtomicBoolean(false);

        // Timeout from remote config, default 10,000 ms; if the load finishes first,
        // SplashResumeCallback removes this task by clearing the handler.
        long delayMillis = (long) RemoteConfigHelper.getInstance().getLong(10000L, "splash_resume_delay_time_interval");
        disableAdsResumeHandler.postDelayed(new AdHolder(this, shown, activityHolder, dialogHolder, 7), delayMillis);

        // Interstitials are allowed as splash-resume ads only when inter_splash_resume_enable is
        // also on; the same value makes loadAd use splashAd instead of resumeAdLoader.
        boolean useInterstitialSplashResume = RemoteConfigHelper.getInstance().getBoolean("use_splash_resume")
                && RemoteConfigHelper.getInstance().getBoolean("inter_splash_resume_enable");
        loadAd(new SplashResumeCallback(this, shown, disableAdsResumeHandler, activityHolder, dialogHolder), useInterstitialSplashResume);
    }

    /**
     * Utility method to check if ad was loaded more than n hours ago.
     */
    public boolean isAdAvailable(boolean splashResume) {
        // Valid only when an ad is held and it was loaded less than four hours ago; with loadTime
        // still 0, the current epoch time far exceeds 14,400,000 ms, so the check fails.
        boolean ad = appOpenAd != null && (System.currentTimeMillis() - loadTime < TIME_APP_OPEN_AD_EXPIRED);
        if (ad) {
            // An interstitial counts as available only for the splash-resume path, while every
            // other ad type counts for both paths.
            if (appOpenAd.getAdType().equals("interstitial")) {
                ad = splashResume;
            }
        }
        return ad;
    }

    /**
     * Starts at most one load, through the loader chosen by splashResume. Each early exit (ad
     * already valid, load in progress, no loader) still passes the callback, if there is one, to a
     * consumer with a distinct code for that case.
     */
    public void loadAd(SplashResumeCallback callback, boolean splashResume) {
        AdLogger.log(TAG, "loadAd: start");
        AdRequestCallback ref;
        if (isAdAvailable(splashResume)) {
            AdLogger.log(TAG, "loadAd: already loaded");
            Optional.ofNullable(callback).ifPresent(new DialogOrCallbackConsumer(3));
            return;
        }
        if (loading) {
            AdLogger.log(TAG, "loadAd: already loading");
            Optional.ofNullable(callback).ifPresent(new DialogOrCallbackConsumer(4));
            return;
        }
        ref = (splashResume) ? splashAd : this.resumeAdLoader;
        if (ref == null) {
            Optional.ofNullable(callback).ifPresent(new DialogOrCallbackConsumer(5));
            return;
        }
        // Set before onLoaded, so a call that arrives before the loader reports back sees a load
        // in progress; this method never clears it.
        loading = true;
        Holder callbackHolder = new Holder(callback);
        ref.onLoaded(new LoadCallback(3, this, callbackHolder));
    }

    /**
     * Sends one ad analytics event whose placement is fixed to resume, filled from the given event
     * name, ad type, unit id, currency and revenue.
     */
    public void trackAdEvent(String adEvent, String adType, String adId, double revenue, String currencyCode) {
        AdEventBuilder builder = Analytics.newAdEvent();
        builder.setPlacement("resume");
        builder.setEventName(adEvent);
        builder.setAdId(adId);
        builder.setCurrencyCode(currencyCode);
        builder.setRevenue(revenue);
        builder.setAdType(adType);
        builder.send(context);
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAd(Activity activity, boolean splashResume, Dialog splashAd) {
        // Guards run in order: already showing, no valid ad, interval not elapsed, interstitial on
        // the normal path. Each bail-out passes the splash dialog, if there is one, to a consumer
        // with its own code.
        Context appContext = activity.getApplicationContext();
        if (showing) {
            Log.d(TAG, "The app open ad is already showing.");
            Optional.ofNullable(splashAd).ifPresent(new ViewActionConsumer(29));
            return;
        }
        if (!isAdAvailable(splashResume)) {
            Log.d(TAG, "The app open ad is not ready yet.");
            RemoteConfigHelper.getInstance().getBoolean("disable_ads_resume");
            Optional.ofNullable(splashAd).ifPresent(new DialogOrCallbackConsumer(0));
            return;
        }
        if (!isResumeIntervalPassed()) {
            Log.d(TAG, "The app open ad smaller time open interval.");
            Optional.ofNullable(splashAd).ifPresent(new DialogOrCallbackConsumer(1));
            return;
        }
        // Interstitials are kept for splash-resume only; isAdAvailable already rejects them when
        // splashResume is false, so this repeats that rule at show time.
        if (!splashResume && appOpenAd.getAdType().equals("interstitial")) {
            Log.d(TAG, "showAdIfAvailable: cannot show inter");
            RemoteConfigHelper.getInstance().getBoolean("disable_ads_resume");
            Optional.ofNullable(splashAd).ifPresent(new DialogOrCallbackConsumer(2));
            return;
        }

        Holder dialog = new Holder(splashAd);
        // Without a splash dialog, a FullscreenDialog covers the activity; if it fails to show,
        // the holder stays null and the callbacks receive no dialog.
        if (splashAd == null) {
            Log.d(TAG, "Will show ad.");
            try {
                Dialog tempDialog = new FullscreenDialog(activity);
                tempDialog.setCancelable(false);
                tempDialog.show();
                dialog.value = tempDialog;
                ContextHelper.setupDialog(activity, tempDialog);
            } catch (Exception e) {
                Log.e(TAG, "showAdIfAvailable: ", e);
            }
        }

        Holder activityHolder = new Holder(activity);

        String adUnitId = appOpenAd.getAdUnitId();
        String adFormat = appOpenAd.getAdType();

        // All four handlers share the same dialog holder, and each of them also gets the ad format
        // and unit id it needs.
        appOpenAd.setFullScreenContentCallback(new FullScreenCallback(
                new AdDismissAction(2, this, dialog, false),
                new AdFailListener(this, adFormat, adUnitId, dialog, 1),
                new ShowAdRunnable(this, dialog, adFormat, adUnitId),
                new AdEventAction(this, adFormat, adUnitId, 12)
        ));
        // showing and showTime are set before the delayed task, so a second foreground event
        // within the next 200 ms is rejected and the resume interval is counted from this point.
        showing = true;
        showTime = System.currentTimeMillis();
        // A failure while reading the ad source or attaching the paid-event listener is ignored,
        // and the show continues without that listener.
        try {
            String adSource = AdSourceUtils.getSourceName(this.appOpenAd);
            ResponseInfo responseInfo = this.appOpenAd.getResponseInfo();
            this.appOpenAd.setOnPaidEventListener(
                    new PaidEventListener(this, appContext, adUnitId, adSource, responseInfo, adFormat));
        } catch (Exception e) {
            // Ignore
        }

        // The task posted 200 ms later receives the activity through its holder.
        new Handler().postDelayed(new app.scheduling.PostedTask(12, this, activityHolder), 200);
    }

}
