package com.ixrerex.ads.banner;

import model.NativeAdData;

import typeref.TypeCapture;

/**
 * Passed to Gson in BannerAdListener to parse the cross-ad model as NativeAdData.
 */
class BannerModelTypeToken extends TypeCapture<NativeAdData> {
    public BannerModelTypeToken() {
    }
}
