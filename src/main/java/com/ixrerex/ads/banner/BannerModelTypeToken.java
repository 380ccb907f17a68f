/*
 * Gson type token that lets fromJson parse remote-config JSON into NativeAdData.
 */
package com.ixrerex.ads.banner;

import model.NativeAdData;

import com.google.gson.reflect.TypeToken;

class BannerModelTypeToken extends TypeToken<NativeAdData> {
    public BannerModelTypeToken() {
    }
}
