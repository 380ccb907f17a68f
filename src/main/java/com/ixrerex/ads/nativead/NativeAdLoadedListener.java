package com.ixrerex.ads.nativead;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.zzbsu;

/**
 * Stores the loaded ad into adHolder and then resumes the continuation waiting in resumeHolder, if
 * there is one.
 */
public final class NativeAdLoadedListener implements g3.d_2 {
    public final t6.r_2 adHolder;

    public final NativeAdModel loader;

    public final String placement;

    public final F2.c_2 resumeHolder;

    public NativeAdLoadedListener(NativeAdModel loader, t6.r_2 adHolder, F2.c_2 resumeHolder, String placement) {
        super();
        this.loader = loader;
        this.adHolder = adHolder;
        this.resumeHolder = resumeHolder;
        this.placement = placement;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdModel.logSimpleEvent(loader, "ad_load_success");
        // "Unknow" is kept when reading the response id throws, so the paid-event listener still
        // gets a non-null id.
        String adsResponseId = "Unknow";
        try {
            adsResponseId = nativeAd.getResponseInfo().a();
        } catch (Exception e) {
        }
        P2.w_2 responseInfo = nativeAd.getResponseInfo();
        long loadedTime = System.currentTimeMillis();
        NativeAdsData data = new NativeAdsData(((zzbsu) nativeAd), loadedTime);
        // Set before resuming, so the resumed continuation reads this ad from adHolder.
        this.adHolder.a = data;
        nativeAd.setOnPaidEventListener(new PaidEventListener(loader, placement, adsResponseId, responseInfo, ((zzbsu) nativeAd)));
        final F2.c_2 danh_map__danh_muc_quay_holder = resumeHolder;
        l6.g_2 continuation = ((l6.g_2) danh_map__danh_muc_quay_holder.a);
        if (continuation != null) {
            l6.g_2 continuation2 = continuation;
            a5.d_2.d(adHolder.a, continuation2);
        }
        // Cleared after resuming, so a later load callback finds null and does not resume the same
        // continuation twice.
        danh_map__danh_muc_quay_holder.a = null;
    }
}
