/*
 * Handles a failed show for OpenAdsManager. It detaches the content callback from the ad and drops
 * the manager's ad and showing flag, so a later load and show can start over. It then notifies the
 * splash callback if there is one, logs "ad_show_failed" and dismisses the covering dialog.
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

public final class OpenAdShowFailedObserver implements Observer {
    public final OpenAdsManager manager;
    public final OpenAd openAd;
    public final Callback callback;
    public final String adUnitId;
    public final Holder dialogHolder;

    public OpenAdShowFailedObserver(OpenAdsManager absAdsManager, OpenAd openAd, SplashAdCallback callback, String adUnitId, Holder holder) {
        manager = absAdsManager;
        this.openAd = openAd;
        this.callback = callback;
        this.adUnitId = adUnitId;
        dialogHolder = holder;
    }

    @Override
    public final void onChanged(Object obj) {
        openAd.setFullScreenContentCallback(null);
        manager.openAd = null;
        manager.isShowing = false;
        Log.d("OpenAdsManagerImpl", "onAdFailedToShowFullScreenContent: ");
        Optional.ofNullable(callback).ifPresent(new ViewActionConsumer(21));
        manager.logAnalyticsEvent("ad_show_failed", adUnitId, 0.0, "");
        OpenAdsManager.dismissAdDialog((FullscreenDialog) dialogHolder.value);
        // The holder is shared with the other show callbacks, so clearing it keeps the dialog from
        // being dismissed again through it.
        dialogHolder.value = null;
    }
}
