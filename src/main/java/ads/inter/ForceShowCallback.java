/*
 * Receives the result of the interstitial shown by InterLoadManager.showInter and decides what
 * follows. After a successful show on a screen that shouldShowNativeFull accepts, it shows a
 * native full ad through the banner ad before completing the caller's callback. Otherwise it
 * completes the callback at once. Either way, it then starts the next interstitial load if the
 * manager auto-reloads.
 */
package ads.inter;

import app.ads2.AdRegistry;
import app.ads2.RemoteConfigHelper;

import callback.Callback;
import callback.ShowCallback;
import ads.format.AdsScreenRecorder;
import logging.AdLogger;

import android.app.Activity;
import android.util.Log;

public final class ForceShowCallback implements ShowCallback {
    public final InterLoadManager manager;
    public final Activity activity;
    public final Callback callback;
    public final boolean force;

    public ForceShowCallback(InterLoadManager manager, Activity activity, Callback callback, boolean force) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
        this.force = force;
    }

    @Override
    public final void onResult(boolean result) {
        final InterLoadManager interLoadManager = this.manager;
        AdLogger.debug("InterLoadManagerImpl", "forceShowInter: shown done " + result);
        boolean shouldNative = interLoadManager.shouldShowNativeFull();
        Callback callback = this.callback;
        boolean reload = interLoadManager.autoReload;

        if (!shouldNative || !result) {
            callback.onComplete();
        } else {
            final Activity activity = this.activity;
            AdLogger.debug("InterLoadManagerImpl", "forceShowInter: handle native full after ");
            // When native_full_after_inter_ads_check_record_to_show is set, AdsScreenRecorder
            // decides, using ads_check_native_full_ratio (default 1.0), whether native full may
            // show on this screen. A refusal just completes the callback.
            boolean checkAds = RemoteConfigHelper.getInstance().getBoolean("native_full_after_inter_ads_check_record_to_show");
            if (checkAds) {
                Log.d("InterLoadManagerImpl", "forceShowInter: check show native full");
                float ratio = RemoteConfigHelper.getInstance().getFloat("ads_check_native_full_ratio", 1.0f);
                if (!AdsScreenRecorder.canShowAds(ratio, "native_full", interLoadManager.screen)) {
                    callback.onComplete();
                } else {
                    AdRegistry.getInstance().getBannerAd().showNativeFull(activity, new DelegatingCallback(callback, 0), reload);
                }
            } else {
                AdRegistry.getInstance().getBannerAd().showNativeFull(activity, new DelegatingCallback(callback, 1), reload);
            }
        }

        boolean reload2 = this.force;
        AdLogger.debug("InterLoadManagerImpl", "forceShowInter: reload " + reload + ", force=" + reload2);
        // The reload starts right away, not after the native full ad closes. force skips the
        // disable counter that loadInter checks.
        if (reload) {
            if (reload2) {
                interLoadManager.forceLoadInter(null);
            } else {
                interLoadManager.loadInter(null);
            }
        }
    }
}
