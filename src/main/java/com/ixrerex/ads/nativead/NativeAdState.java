/*
 * Display states pushed to ad helpers: the ad is visible, the slot is hidden, or a load is in
 * progress.
 */
package com.ixrerex.ads.nativead;

public enum NativeAdState {
    SHOW,
    HIDE,
    LOADING
}
