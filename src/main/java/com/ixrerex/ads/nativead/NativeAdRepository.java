/*
 * Keeps preloaded native ads in two static FIFO lists, a normal one and a priority one, shared by
 * the whole process. The remote config flag "native_repository_enable" gates every call. add
 * appends to the tail of the chosen list. poll first purges expired, shown or destroyed entries
 * from both lists, then removes and returns the head of the requested list, or null.
 */
package com.ixrerex.ads.nativead;

import app.ads2.RemoteConfigHelper;
import logging.AdLogger;

import java.util.LinkedList;

public abstract class NativeAdRepository {
    /**
     * Oldest first: add appends at the tail and poll takes from the head.
     */
    public static final LinkedList<NativeAdsData> adList = new LinkedList<>();
    public static final LinkedList<NativeAdsData> priorityAdList = new LinkedList<>();

    /**
     * When the flag is off, the ad is not stored at all rather than queued for later.
     */
    public static void add(NativeAdsData adsData, boolean priority) {
        if (!RemoteConfigHelper.getInstance().getBoolean("native_repository_enable")) {
            return;
        }
        // The message is built in a lambda, so the string concatenation only runs if the logger
        // asks for it.
        AdLogger.logLazy("NativeRepository", () -> "add: " + adsData + " priority " + priority);
        (priority ? priorityAdList : adList).addLast(adsData);
    }

    /**
     * Returns null when the flag is off or the requested list is empty after the purge.
     */
    public static NativeAdsData poll(boolean priority) {
        boolean enabled = RemoteConfigHelper.getInstance().getBoolean("native_repository_enable");
        if (enabled) {
            // drop entries loaded more than 15 minutes ago, shown or destroyed
            long cutoff = System.currentTimeMillis() - 900000L;
            NativeAdExpiryFilter adListFilter = new NativeAdExpiryFilter(cutoff, 0);
            // The purge covers both lists on every poll, whichever list was asked for.
            adList.removeIf(new NativeAdFilter(adListFilter, 0));
            NativeAdExpiryFilter priorityFilter = new NativeAdExpiryFilter(cutoff, 1);
            priorityAdList.removeIf(new NativeAdFilter(priorityFilter, 1));
        }

        // The flag is read again here, so a disabled repository returns null even when entries
        // remain in the lists.
        if (!RemoteConfigHelper.getInstance().getBoolean("native_repository_enable")) {
            return null;
        }
        NativeAdsData first;
        if (priority) {
            // firstOrNull returns null for an empty list, which gives the early return instead of
            // an exception from removeFirst.
            first = (NativeAdsData) kotlin.collections.CollectionsKt.firstOrNull(priorityAdList);
            if (first == null) {
                return null;
            }
            priorityAdList.removeFirst();
        } else {
            first = (NativeAdsData) kotlin.collections.CollectionsKt.firstOrNull(adList);
            if (first == null) {
                return null;
            }
            adList.removeFirst();
        }
        return first;
    }
}
