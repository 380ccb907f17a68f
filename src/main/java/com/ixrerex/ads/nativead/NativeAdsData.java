/*
 * Record for one loaded native ad: the ad, when it loaded, when it was shown and whether it was
 * destroyed. impressedTime starts at -1 and only nativeAd and loadedTime are final. Equality and
 * hash cover all four fields, so changing impressedTime or destroyed changes both, and an instance
 * kept as a hash key must not be changed.
 */
package com.ixrerex.ads.nativead;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.zzbsu;

public final class NativeAdsData {
    public boolean destroyed;

    public long impressedTime;

    public final long loadedTime;

    public final NativeAd nativeAd;

    public NativeAdsData(zzbsu nativeAd, long loadedTime) {
        super();
        this.nativeAd = nativeAd;
        this.loadedTime = loadedTime;
        this.impressedTime = -1L;
        this.destroyed = false;
    }

    public final boolean isImpressed() {
        // Both the initial -1 and 0 count as not impressed; any positive millisecond value counts
        // as impressed.
        return impressedTime > 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NativeAdsData)) return false;
        NativeAdsData nativeAdsData = (NativeAdsData) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(nativeAd, nativeAdsData.nativeAd)) return false;
        if (loadedTime != nativeAdsData.loadedTime) return false;
        if (impressedTime != nativeAdsData.impressedTime) return false;
        if (destroyed != nativeAdsData.destroyed) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        result = nativeAd.hashCode();
        result = 31 * result + Long.hashCode(loadedTime);
        result = 31 * result + Long.hashCode(impressedTime);
        result = 31 * result + Boolean.hashCode(destroyed);
        return result;
    }

    @Override
    public String toString() {
        return "NativeAdsData(nativeAd=" + nativeAd + ", loadedTime=" + loadedTime + ", impressedTime=" + impressedTime + ", destroyed=" + destroyed + ')';
    }
}
