package app.ads.admanager;

import android.content.Context;

import androidx.annotation.NonNull;

import adslot.NativeAdSlot;

/**
 * Static entry point for full-screen ads by ad unit; every argument is annotated non-null.
 */
public abstract class AdManagerAdLoader extends NativeAdSlot {

    public static void load(@NonNull Context context, @NonNull String adUnitId,
            @NonNull AdManagerRequest adRequest,
            @NonNull AdManagerFullScreenCallback callback) {
        // The context, unit id and request are each checked before any further work.
        com.bumptech.glide.e_2.m(context, "Context cannot be null.");
        com.bumptech.glide.e_2.m(adUnitId, "AdUnitId cannot be null.");
        com.bumptech.glide.e_2.m(adRequest, "AdManagerAdRequest cannot be null.");
        throw null;
    }
}
