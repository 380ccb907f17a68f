/*
 * Kotlin one-argument predicate that tells whether another NativeAdsData holds the same NativeAd
 * object as the entry it captured. Both type values compare the same way.
 */
package com.ixrerex.ads.nativead;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdMatcher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int type;
    public final NativeAdsData adsData;

    public NativeAdMatcher(NativeAdsData adsData, int type) {
        super(1);
        this.type = type;
        this.adsData = adsData;
    }

    @Override
    public Object invoke(Object o) {
        switch (type) {
            case 0:
                return isSameAd((NativeAdsData) o);
            default:
                return isSameAd((NativeAdsData) o);
        }
    }

    public Boolean isSameAd(NativeAdsData other) {
        switch (type) {
            case 0: {
                NativeAd nativeAd = adsData.nativeAd;
                // Intrinsics.areEqual is a null-safe equals, so two entries whose nativeAd are
                // both null also count as matching.
                return Intrinsics.areEqual(other.nativeAd, nativeAd);
            }
            default: {
                NativeAd nativeAd = adsData.nativeAd;
                return Intrinsics.areEqual(other.nativeAd, nativeAd);
            }
        }
    }
}
