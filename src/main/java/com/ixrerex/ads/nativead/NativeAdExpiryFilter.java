/*
 * Decides whether a cached native ad entry should be dropped from the repository. The entry goes
 * when it was loaded before the cutoff, has already been shown, or has been destroyed.
 * NativeAdRepository.poll wraps it in NativeAdFilter so it can serve as a removeIf predicate. When
 * the AdRegistry flag is on, an entry that is old, destroyed and never shown throws instead of
 * being dropped quietly.
 */
package com.ixrerex.ads.nativead;

import app.ads2.AdRegistry;

public final class NativeAdExpiryFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int type;
    /**
     * Epoch milliseconds; poll passes the current time minus 15 minutes, and an entry loaded
     * strictly before it counts as expired.
     */
    public final long cutoff;

    public NativeAdExpiryFilter(long cutoff, int type) {
        // Arity 1 tells the Kotlin runtime that this lambda takes a single argument.
        super(1);
        this.type = type;
        this.cutoff = cutoff;
    }

    @Override
    public Object invoke(Object o) {
        // Both branches cast the argument to NativeAdsData and return the same check, so type does
        // not change the result.
        switch (type) {
            case 0:
                return shouldRemove((NativeAdsData) o);
            default:
                return shouldRemove((NativeAdsData) o);
        }
    }

    // true when the entry was loaded before the cutoff, was already shown or was destroyed
    public Boolean shouldRemove(NativeAdsData adsData) {
        switch (type) {
            case 0: {
                boolean debug = AdRegistry.getInstance().enabled;
                long loadedAt = adsData.loadedTime;
                // This check runs before the return, so with the flag on it throws even though the
                // same entry would otherwise just be removed.
                if (debug && !adsData.isImpressed() && adsData.destroyed && loadedAt < cutoff) {
                    throw new IllegalStateException("Native Ad Destroyed but not show");
                }
                // Example: cutoff = now - 900000 and an entry loaded 16 minutes ago gives true; an
                // entry loaded exactly at the cutoff is kept unless it was shown or destroyed.
                return loadedAt < cutoff || adsData.isImpressed() || adsData.destroyed;
            }
            default: {
                boolean debug = AdRegistry.getInstance().enabled;
                long loadedAt = adsData.loadedTime;
                if (debug && !adsData.isImpressed() && adsData.destroyed && loadedAt < cutoff) {
                    throw new IllegalStateException("Native Ad Destroyed but not show");
                }
                return loadedAt < cutoff || adsData.isImpressed() || adsData.destroyed;
            }
        }
    }
}
