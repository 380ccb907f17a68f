/*
 * Holds one loaded native ad and the time it was loaded, plus a bitmap, a job and an impressed
 * flag that all start empty. equals, hashCode and toString cover all five fields in the manner of
 * a value type. NativeBannerAdLoader reads loadedTime to decide whether an entry has expired.
 */
package app.nativead;

import android.graphics.Bitmap;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.zzbsu;

public final class NativeBannerData {
    public final NativeAd nativeAd;
    /**
     * Compared against System.currentTimeMillis in NativeBannerAdLoader's age check. The
     * constructor stores whatever the caller passes.
     */
    public final long loadedTime;
    public kotlinx.coroutines.Job blurJob;
    public Bitmap blurBitmap;
    public boolean adsImpressed;

    public NativeBannerData(zzbsu nativeAd, long loadedTime) {
        this.nativeAd = nativeAd;
        this.loadedTime = loadedTime;
        this.blurJob = null;
        this.blurBitmap = null;
        this.adsImpressed = false;
    }

    /**
     * Because the mutable fields take part in equality, two entries for the same ad and time stop
     * being equal once one of them gets a blur job, a bitmap or an impression.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeBannerData)) {
            return false;
        }
        NativeBannerData nativeBannerData = (NativeBannerData) obj;
        NativeAd nativeAd = nativeBannerData.nativeAd;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.nativeAd, nativeAd)) {
            return false;
        }
        if (this.loadedTime != nativeBannerData.loadedTime) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.blurJob, nativeBannerData.blurJob)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.blurBitmap, nativeBannerData.blurBitmap)) {
            return false;
        }
        return this.adsImpressed == nativeBannerData.adsImpressed;
    }

    public final int hashCode() {
        // Dereferences nativeAd, so hashing needs a non-null ad. Changing a mutable field changes
        // the hash, so an entry should not be altered while it sits in a hash-based collection.
        int hash = this.nativeAd.hashCode();
        // Each field's hash is added after the running total is multiplied by 31, in field order.
        int hash2 = (Long.hashCode(this.loadedTime) + (hash * 31)) * 31;
        kotlinx.coroutines.Job job = this.blurJob;
        int hash3 = (hash2 + (job == null ? 0 : job.hashCode())) * 31;
        Bitmap bitmap = this.blurBitmap;
        return Boolean.hashCode(this.adsImpressed) + ((hash3 + (bitmap != null ? bitmap.hashCode() : 0)) * 31);
    }

    public final String toString() {
        kotlinx.coroutines.Job job = this.blurJob;
        Bitmap bitmap = this.blurBitmap;
        boolean impressed = this.adsImpressed;
        return "NativeBannerData(nativeAd=" + this.nativeAd + ", loadedTime=" + this.loadedTime + ", blurJob=" + job
                + ", blurBitmap=" + bitmap + ", adsImpressed=" + impressed + ")";
    }
}
