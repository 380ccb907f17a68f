package app.ads;

import java.util.function.Consumer;

import ads.resume.AppOpenAdWrapper;
import ads.resume.InterstitialAdWrapper;
import ads.resume.OpenAd;
import ads.resume.OpenAdLoadCallback;
import adslot.NativeAdSlot;
import appopen.LoadedAppOpenAd;

/**
 * Hands a loaded SDK ad, wrapped as an OpenAd, to the waiting load callback. Kind 3 wraps an
 * interstitial, kind 4 an app open ad.
 */
public final class AdResultConsumer implements Consumer {
    public final Object ad;
    public final int kind;

    public AdResultConsumer(Object ad, int kind) {
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public final void accept(Object callback) {
        OpenAd wrapped;
        if (kind == 3) {
            wrapped = new InterstitialAdWrapper((NativeAdSlot) ad);
        } else {
            AppOpenAdWrapper wrapper = new AppOpenAdWrapper();
            wrapper.ad = (LoadedAppOpenAd) ad;
            wrapped = wrapper;
        }
        ((OpenAdLoadCallback) callback).onLoaded(wrapped);
    }
}
