/*
 * Adapts a NativeAdSlot to the OpenAd interface by forwarding the unit id, show, full-screen
 * callback, paid listener and response info straight to the slot. Only getAdType and isLoaded
 * answer on their own.
 */
package ads.resume;

import com.google.android.gms.ads.OnPaidEventListener;
import adsdk.ResponseInfo;

import android.app.Activity;

import adslot.NativeAdSlot;
import app.ads.FullScreenCallback;

/**
 * An interstitial seen as an OpenAd, so managers show it the same way as an app open ad.
 */
public final class InterstitialAdWrapper implements OpenAd {
    public final NativeAdSlot ad;

    public InterstitialAdWrapper(NativeAdSlot ad) {
        this.ad = ad;
    }

    @Override
    public final String getAdUnitId() {
        return ad.getAdUnitId();
    }

    @Override
    public final void show(Activity activity) {
        ad.show(activity);
    }

    @Override
    public final void setFullScreenContentCallback(FullScreenCallback callback) {
        ad.setFullScreenContentCallback(callback);
    }

    @Override
    public final String getAdType() {
        // Fixed, whatever the wrapped slot holds.
        return "interstitial";
    }

    @Override
    public final void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        ad.setOnPaidEventListener(onPaidEventListener);
    }

    @Override
    public final ResponseInfo getResponseInfo() {
        return ad.getResponseInfo();
    }

    @Override
    public final boolean isLoaded() {
        // Reports loaded unconditionally, without asking the wrapped slot.
        return true;
    }
}
