/*
 * Receives a loaded native ad: it logs success, wraps the ad with its load time in NativeAdsData,
 * stores that in the shared adHolder reference, attaches a paid-event listener and resumes a
 * waiting coroutine with the data. The continuation to resume is read from resumeHolder and then
 * cleared, so a second load callback updates adHolder but resumes nothing.
 */
package com.ixrerex.ads.nativead;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.zzbsu;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final kotlin.jvm.internal.Ref.ObjectRef adHolder;

    public final NativeAdModel loader;

    public final String placement;

    public final adclick.AdClickListener resumeHolder;

    public NativeAdLoadedListener(NativeAdModel loader, kotlin.jvm.internal.Ref.ObjectRef adHolder, adclick.AdClickListener resumeHolder, String placement) {
        super();
        this.loader = loader;
        this.adHolder = adHolder;
        this.resumeHolder = resumeHolder;
        this.placement = placement;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdModel.logSimpleEvent(loader, "ad_load_success");
        // Falls back to the literal "Unknow" when reading the response id throws, so a failure
        // there does not stop the rest of the load handling.
        String adsResponseId = "Unknow";
        try {
            adsResponseId = nativeAd.getResponseInfo().getResponseId();
        } catch (Exception e) {
        }
        com.google.android.gms.ads.ResponseInfo responseInfo = nativeAd.getResponseInfo();
        long loadedTime = System.currentTimeMillis();
        NativeAdsData data = new NativeAdsData(((zzbsu) nativeAd), loadedTime);
        this.adHolder.element = data;
        nativeAd.setOnPaidEventListener(new PaidEventListener(loader, placement, adsResponseId, responseInfo, ((zzbsu) nativeAd)));
        final adclick.AdClickListener danh_map__danh_muc_quay_holder = resumeHolder;
        kotlin.coroutines.Continuation continuation = ((kotlin.coroutines.Continuation) danh_map__danh_muc_quay_holder.a);
        if (continuation != null) {
            kotlin.coroutines.Continuation continuation2 = continuation;
            // The NativeAdsData object itself is passed as the resume value.
            continuation2.resumeWith(adHolder.element);
        }
        // Cleared even when no continuation was set, so each continuation is resumed at most once.
        danh_map__danh_muc_quay_holder.a = null;
    }
}
