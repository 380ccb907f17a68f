package com.ixrerex.ads.banner;

import adsdk.AdEventListener;

/**
 * Has no overrides, so every callback is inherited from AdEventListener unchanged.
 */
public final class EmptyBannerAdListener extends AdEventListener {
}
