/*
 * Receives the result of OpenOrInterAdsManager's app-open-first load chain. It mirrors
 * OpenOrInterLoadCallback with the loaders swapped and without load-time logging.
 */
package ads.resume;

import callback.Callback;
import ads.load.AdLoader;

public final class OpenOrInterSplashLoadCallback implements OpenAdLoadCallback {
    public final int switching_field;
    public final OpenOrInterAdsManager manager;
    public final Callback callback;

    public OpenOrInterSplashLoadCallback(OpenOrInterAdsManager openOrInterAdsManager, Callback cb, int switching_field) {
        this.switching_field = switching_field;
        manager = openOrInterAdsManager;
        callback = cb;
    }

    @Override
    public final void onLoaded(OpenAd openAd) {
        switch (switching_field) {
            case 0:
                // App open ad failed: fall back to the interstitial loader
                if (openAd == null) {
                    // Mode 0 receives the app open result; on null it asks the interstitial
                    // loader, with a mode 1 copy to finish the chain. isLoading stays true
                    // meanwhile, so other load calls return early.
                    AdLoader loader = manager.interstitialLoader;
                    loader.adUnitId = manager.adUnitId;
                    loader.onLoaded(new OpenOrInterSplashLoadCallback(manager, callback, 1));
                } else {
                    manager.openAd = openAd;
                    manager.isLoading = false;
                    callback.onComplete();
                }
                return;
            default:
                // The fallback result is stored only when present, but isLoading is cleared and
                // the caller completed either way.
                if (openAd != null) {
                    manager.openAd = openAd;
                }
                manager.isLoading = false;
                callback.onComplete();
                return;
        }
    }
}
