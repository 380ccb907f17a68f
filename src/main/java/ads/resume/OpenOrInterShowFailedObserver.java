/*
 * Handles a failed show for OpenOrInterAdsManager. It detaches the content callback, empties the
 * ad slot and clears isShowing so load and show can run again. It then notifies the splash
 * callback if present, logs "ad_show_failed" and dismisses the covering dialog.
 */
package ads.resume;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.ads.FullscreenDialog;

import java.util.Optional;

import callback.Callback;
import splash.SplashAdCallback;
import util.Holder;
import com.ixrerex.ads.banner.ViewActionConsumer;

public final class OpenOrInterShowFailedObserver implements Observer {
    public final OpenOrInterAdsManager manager;
    public final OpenAd openAd;
    public final Callback callback;
    public final String adUnitId;
    public final Holder dialogHolder;
    public final String adUnitIdB;

    /**
     * As called from show(), adUnitId receives the ad type and adUnitIdB the ad unit id, which
     * matches the format-then-label order of logAnalyticsEvent.
     */
    public OpenOrInterShowFailedObserver(OpenOrInterAdsManager openOrInterAdsManager, OpenAd openAd, SplashAdCallback callback, String adUnitId, String adUnitIdB, Holder holder) {
        manager = openOrInterAdsManager;
        this.openAd = openAd;
        this.callback = callback;
        this.adUnitId = adUnitId;
        this.adUnitIdB = adUnitIdB;
        dialogHolder = holder;
    }

    @Override
    public final void onChanged(Object obj) {
        openAd.setFullScreenContentCallback(null);
        manager.openAd = null;
        manager.isShowing = false;
        Log.d("OpenOrInterAdsManager", "onAdFailedToShowFullScreenContent: ");
        Optional.ofNullable(callback).ifPresent(new ViewActionConsumer(28));
        manager.logAnalyticsEvent("ad_show_failed", adUnitId, adUnitIdB, 0.0, "");
        OpenOrInterAdsManager.dismissAdDialog((FullscreenDialog) dialogHolder.value);
        // Clearing the shared holder stops a second dismissal of the same dialog through it.
        dialogHolder.value = null;
    }
}
