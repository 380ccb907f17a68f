/*
 * Completion handler for one ad load, shared by four managers. The variant fixes the owner's type
 * and what extra holds: a Callback for variants 0 to 2, a Holder of a Callback for variant 3. Each
 * branch stores the loaded ad on its owner and signals the waiting code.
 */
package ads.inter;

import callback.Callback;
import ads.resume.DialogOrCallbackConsumer;
import ads.resume.OpenAd;
import ads.resume.OpenAdLoadCallback;
import ads.resume.OpenAdsManager;
import ads.resume.ResumeAdsManager;

import util.Holder;

import android.util.Log;

import java.util.Optional;

public final class LoadCallback implements OpenAdLoadCallback {
    // 0: inter, 1: splash inter, 2: open ad, 3: resume ad
    public final int variant;
    public final Object owner;
    public final Object extra;

    public LoadCallback(int i, Object obj, Object obj2) {
        this.variant = i;
        this.owner = obj;
        this.extra = obj2;
    }

    @Override
    public final void onLoaded(OpenAd ad) {
        switch (this.variant) {
            case 0:
                InterLoadManager interLoadManager = (InterLoadManager) this.owner;
                Callback callback = (Callback) this.extra;
                // The ad is stored even when null, and clearing loading lets canLoad and showAd
                // see the load as finished. The callback may be null because forceLoadInter passes
                // its own argument through.
                interLoadManager.ad = ad;
                interLoadManager.loading = false;
                if (callback != null) {
                    callback.onComplete();
                    return;
                }
                return;
            case 1:
                SplashInterManager splashInterManager = (SplashInterManager) this.owner;
                Callback callback2 = (Callback) this.extra;
                splashInterManager.loading = false;
                // Unlike variant 0, a null result keeps any ad already held.
                if (ad != null) {
                    splashInterManager.ad = ad;
                }
                callback2.onComplete();
                return;
            case 2:
                OpenAdsManager openAdsManager = (OpenAdsManager) this.owner;
                Callback callback3 = (Callback) this.extra;
                openAdsManager.openAd = ad;
                Log.d("OpenAdsManagerImpl", "onAdLoaded. " + ad);
                callback3.onComplete();
                return;
            default:
                ResumeAdsManager resumeAdsManager = (ResumeAdsManager) this.owner;
                Holder holder = (Holder) this.extra;
                resumeAdsManager.appOpenAd = ad;
                resumeAdsManager.loading = false;
                resumeAdsManager.loadTime = System.currentTimeMillis();
                Log.d("ResumeAdsManagerImpl", "onAdLoaded.");
                // loadTime records when this ad arrived. The pending callback is handed to
                // DialogOrCallbackConsumer, and clearing the holder means a repeat onLoaded finds
                // nothing to run.
                Optional.ofNullable((Callback) holder.value).ifPresent(new DialogOrCallbackConsumer(6));
                holder.value = null;
                return;
        }
    }
}
