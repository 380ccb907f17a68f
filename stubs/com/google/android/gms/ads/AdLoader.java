// Stand-in for Google Mobile Ads' AdLoader (no ad network here). Every loadAd answers with exactly
// one callback on the main thread: "no fill" (onAdFailedToLoad, code 3) by default; a native ad
// only while a test has called fillWith.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.internal.ads.zzbsu;

public class AdLoader {
    private static String[] fillAssets;
    private static Drawable[] fillImages;
    public static int loadCount;

    /** Test hook: every later load gets an ad with these assets (null headline: back to no fill). */
    public static void fillWith(String headline, String body, String callToAction, Drawable... images) {
        fillAssets = headline == null ? null : new String[]{headline, body, callToAction};
        fillImages = images;
    }

    private final Context context;
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;
    private boolean loading;

    AdLoader(Builder builder) {
        context = builder.context;
        adUnitId = builder.adUnitId;
        nativeListener = builder.nativeListener;
        adListener = builder.adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * The request is ignored and no network is reached; the reply is set by the fillWith assets as
     * they stand at this call.
     */
    public void loadAd(AdRequest request) {
        loading = true;
        loadCount++;
        String[] assets = fillAssets;
        Drawable[] images = fillImages;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (assets != null && nativeListener != null) {
                zzbsu ad = new zzbsu(adUnitId, assets[0], assets[1], assets[2], images);
                ad.adListener = adListener;
                nativeListener.onNativeAdLoaded(ad);
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads", null, null));
            }
        });
    }

    public static class Builder {
        final Context context;
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        /**
         * The options are dropped here, whereas Google Mobile Ads applies them to the ads it
         * loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
