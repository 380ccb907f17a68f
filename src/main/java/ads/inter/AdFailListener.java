/*
 * Observes a show failure for either an interstitial or a resume ad and puts the owning manager
 * back in a state where it can load or show again. Both paths log the AdError message, record an
 * ad_show_failed event, clear the manager's showing flag and dismiss the dialog held in the
 * Holder, then empty the holder so it no longer references the dialog.
 */
package ads.inter;

import callback.ShowCallback;
import ads.core.AdError;
import ads.resume.ResumeAdsManager;

import util.Holder;

import helpers.ContextHelper;

import android.app.Dialog;
import android.util.Log;

import androidx.lifecycle.Observer;

public final class AdFailListener implements Observer {
    // 0: interstitial failed to show, 1: resume ad failed to show
    public final int variant;
    public final Object owner;
    public final Object extra;
    public final String keyword;
    public final Holder holder;

    public AdFailListener(Object obj, String str, Object obj2, Holder holder, int i) {
        this.variant = i;
        this.owner = obj;
        this.keyword = str;
        this.extra = obj2;
        this.holder = holder;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.variant) {
            case 0:
                final BaseInterManager baseInterManager = (BaseInterManager) this.owner;
                String str = this.keyword;
                ShowCallback showCallback = (ShowCallback) this.extra;
                Holder holder = this.holder;
                final AdError adError = (AdError) obj;
                Log.d("BaseInterManager", "showAd: failed" + adError.message);
                baseInterManager.logAdEvent("ad_show_failed", str, 0.0d, "");
                baseInterManager.showing = false;
                // Clearing ad lets forceLoadInter, which loads only when ad is null, fetch a new
                // one. The callback then gets false, so the caller carries on without an ad.
                baseInterManager.ad = null;
                showCallback.onResult(false);
                ContextHelper.dismissDialog((Dialog) holder.value);
                holder.value = null;
                return;
            default:
                final ResumeAdsManager resumeAdsManager = (ResumeAdsManager) this.owner;
                String str2 = (String) this.extra;
                Holder holder2 = this.holder;
                final AdError adError2 = (AdError) obj;
                // A failure whose message contains "app is not in foreground" keeps the loaded
                // appOpenAd for a later try; any other failure discards it.
                if (!adError2.message.contains("app is not in foreground")) {
                    resumeAdsManager.appOpenAd = null;
                }
                resumeAdsManager.showing = false;
                Log.d("ResumeAdsManagerImpl", "onAdFailedToShowFullScreenContent: " + adError2.message);
                resumeAdsManager.trackAdEvent("ad_show_failed", this.keyword, str2, 0.0d, "");
                ContextHelper.dismissDialog((Dialog) holder2.value);
                holder2.value = null;
                return;
        }
    }
}
