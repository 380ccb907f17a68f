/*
 * Reacts to a successful ad load from either the interstitial loader or the app open loader,
 * chosen by switching_field. On each change it logs an "ad_load_success" event for the ad unit. It
 * then hands the loaded ad to the OpenAdLoadCallback stored in the shared holder and clears that
 * holder, so a pending callback is answered at most once.
 */
package ads.resume;

import android.util.Log;

import androidx.lifecycle.Observer;

import java.util.Optional;

import adslot.NativeAdSlot;
import app.ads.AdResultConsumer;
import appopen.LoadedAppOpenAd;
import ads.load.AdLoader;
import openloader.AppOpenLoader;
import util.Holder;

public final class AdLoadSuccessObserver implements Observer {
    public final int switching_field;
    public final AdRequestCallback listener;
    public final String adUnitId;
    public final Holder dialogHolder;

    /**
     * listener must match switching_field: an AdLoader for 0 and an AppOpenLoader otherwise. A
     * mismatch makes the cast in onChanged throw ClassCastException.
     */
    public AdLoadSuccessObserver(AdRequestCallback listener, String str, Holder holder, int switching_field) {
        this.switching_field = switching_field;
        this.listener = listener;
        adUnitId = str;
        dialogHolder = holder;
    }

    @Override
    public final void onChanged(Object obj) {
        // switching_field 0: interstitial loader, otherwise app open loader
        switch (switching_field) {
            case 0: {
                AdLoader loader = (AdLoader) listener;
                NativeAdSlot ad = (NativeAdSlot) obj;
                Log.d("InterFloorsAdLoader", "loadAd: loaded");
                loader.trackEvent("ad_load_success", adUnitId);
                // Optional skips an empty holder, so a second change after the clear below still
                // logs the event but notifies nobody.
                Optional.ofNullable((OpenAdLoadCallback) dialogHolder.value).ifPresent(new AdResultConsumer(ad, 3));
                dialogHolder.value = null;
                return;
            }
            default: {
                AppOpenLoader loader = (AppOpenLoader) listener;
                LoadedAppOpenAd ad = (LoadedAppOpenAd) obj;
                loader.trackEvent("ad_load_success", adUnitId);
                Optional.ofNullable((OpenAdLoadCallback) dialogHolder.value).ifPresent(new AdResultConsumer(ad, 4));
                dialogHolder.value = null;
                return;
            }
        }
    }
}
