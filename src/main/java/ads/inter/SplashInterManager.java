/*
 * Interstitial manager for the splash screen. loadSplashInter starts one throttled load, whose
 * LoadCallback variant 1 completes the callback, and showSplashInter reuses showAd.
 */
package ads.inter;

import android.app.Activity;

import app.ads2.RemoteConfigHelper;

import ads.api.SplashInterApi;
import callback.Callback;
import ads.load.AdLoader;

/**
 * Every exit of loadSplashInter completes the callback.
 */
public final class SplashInterManager extends BaseInterManager implements SplashInterApi {
    @Override
    public final void loadSplashInter(final Callback callback) {
        // context stays null until init runs, and canLoad also refuses while a load is pending.
        if (this.context == null || !canLoad()) {
            callback.onComplete();
            return;
        }
        if (RemoteConfigHelper.getInstance().getBoolean("hide_ad_inter_config")) {
            callback.onComplete();
            return;
        }
        this.lastLoadTime = System.currentTimeMillis();
        this.loading = true;
        AdLoader adLoader = this.loader;
        adLoader.screen = this.screen;
        adLoader.load(new LoadCallback(1, this, callback));
    }

    @Override
    public final void showSplashInter(Activity activity, Callback callback) {
        // The reset flag passed to showAd is the negation of enable_inter_first_time_after_splash,
        // and DelegatingCallback drops the show result.
        boolean r = !RemoteConfigHelper.getInstance().getBoolean("enable_inter_first_time_after_splash");
        showAd(activity, new DelegatingCallback(callback, 2), r);
    }
}
