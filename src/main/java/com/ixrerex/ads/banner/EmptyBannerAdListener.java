package com.ixrerex.ads.banner;

import com.google.android.gms.ads.AdListener;

/**
 * Has no overrides, so every callback is inherited from AdListener unchanged.
 */
public final class EmptyBannerAdListener extends AdListener {
}
