/*
 * Delayed or event-driven step for two full-screen ad flows, with the constructor fixing the
 * variant. BaseInterManager.showAd posts variant 0 about 800 ms after its dialog appears. That
 * variant checks the ad is still loaded, wires paid-event and full-screen callbacks and shows the
 * ad on the held activity. On failure it clears showing, reports false and dismisses the dialog.
 * Variant 1 runs when a resume ad is shown and records the screen and tracking events.
 */
package ads.inter;

import callback.ShowCallback;
import ads.format.AdsScreenRecorder;
import ads.format.AppResumeFormat;
import logging.AdLogger;
import ads.resume.OpenAd;
import ads.resume.ResumeAdsManager;

import adsource.AdSourceUtils;

import app.ads.FullScreenCallback;
import app.ads2.RemoteConfigHelper;

import util.Holder;

import helpers.ContextHelper;

import com.ixrerex.ads.banner.InterstitialDismissTask;
import com.ixrerex.ads.banner.PaidEventCallback;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

public final class ShowAdRunnable implements Runnable {
    // 0: show a loaded interstitial, 1: resume ad was shown
    public final int variant;
    public final Object owner;
    public final Holder holder;
    public final Object extra;
    public final Object second;
    public final boolean flag;

    public ShowAdRunnable(ResumeAdsManager resumeAdsManager, Holder holder, String str, String str2) {
        this.variant = 1;
        this.owner = resumeAdsManager;
        this.holder = holder;
        this.extra = str;
        this.second = str2;
        // flag is always false for the resume variant, so trackSplashResume always receives true.
        this.flag = false;
    }

    public ShowAdRunnable(BaseInterManager baseInterManager, Holder holder, boolean z, ShowCallback showCallback, Holder holder2) {
        this.variant = 0;
        this.owner = baseInterManager;
        this.holder = holder;
        this.flag = z;
        this.second = showCallback;
        this.extra = holder2;
    }

    @Override
    public final void run() {
        int i = this.variant;
        Object obj = this.second;
        Object obj2 = this.extra;
        Object obj3 = this.owner;
        switch (i) {
            case 0:
                BaseInterManager baseInterManager = (BaseInterManager) obj3;
                Holder holder = this.holder;
                ShowCallback showCallback = (ShowCallback) obj;
                Holder holder2 = (Holder) obj2;
                OpenAd openAd = baseInterManager.ad;
                // The ad may never have arrived if showAd let a pending load through, or it may no
                // longer be loaded after the delay.
                if (openAd != null && openAd.isLoaded()) {
                    String sourceName = AdSourceUtils.getSourceName(baseInterManager.ad);
                    final OpenAd openAd2 = baseInterManager.ad;
                    final String adUnitId = openAd2.getAdUnitId();
                    // The paid-event listener gets this ad's unit id, source name and response
                    // info. The full-screen callback bundles InterstitialDismissTask,
                    // AdFailListener variant 0 and AdEventRunnable variants 0 and 1 for this
                    // manager, dialog holder and callback.
                    openAd2.setOnPaidEventListener(new PaidEventCallback(baseInterManager, adUnitId, sourceName, "interstitial", openAd2.getResponseInfo(), 1));
                    baseInterManager.ad.setFullScreenContentCallback(new FullScreenCallback(new InterstitialDismissTask(baseInterManager, holder, this.flag, showCallback, 1), new AdFailListener(baseInterManager, adUnitId, showCallback, holder, 0), new AdEventRunnable(baseInterManager, adUnitId, 0), new AdEventRunnable(baseInterManager, adUnitId, 1)));
                    // Without an activity there is nothing to show on, so the same failure steps
                    // as for an unloaded ad run.
                    if (holder2.value != null) {
                        AdLogger.debug("BaseInterManager", "called show inter");
                        baseInterManager.ad.show((Activity) holder2.value);
                    } else {
                        baseInterManager.showing = false;
                        showCallback.onResult(false);
                        ContextHelper.dismissDialog((Dialog) holder.value);
                        holder.value = null;
                    }
                    // The activity reference is dropped on both paths, so the runnable does not
                    // keep it.
                    holder2.value = null;
                    return;
                } else {
                    baseInterManager.showing = false;
                    showCallback.onResult(false);
                    ContextHelper.dismissDialog((Dialog) holder.value);
                    holder.value = null;
                    holder2.value = null;
                    return;
                }
            default:
                ResumeAdsManager resumeAdsManager = (ResumeAdsManager) obj3;
                String str2 = (String) obj2;
                String str3 = (String) obj;
                final AppResumeFormat appResumeFormat = AppResumeFormat.INSTANCE;
                AdsScreenRecorder.startScreen(appResumeFormat);
                Log.d("ResumeAdsManagerImpl", "onAdShowedFullScreenContent.");
                // By default the dialog is dismissed as soon as the resume ad shows. With
                // dismiss_resume_ads_dialog_after_show set, it stays up and is left in the holder.
                if (!RemoteConfigHelper.getInstance().getBoolean("dismiss_resume_ads_dialog_after_show")) {
                    ContextHelper.dismissDialog((Dialog) this.holder.value);
                    this.holder.value = null;
                }
                resumeAdsManager.trackAdEvent("ad_show", str2, str3, 0.0d, "");
                resumeAdsManager.trackSplashResume("impressed", !this.flag);
                return;
        }
    }
}
