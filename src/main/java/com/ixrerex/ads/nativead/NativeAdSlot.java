/*
 * Gson TypeToken subclass whose type argument captures NativeAdData, so Gson can deserialize into
 * that type.
 */
package com.ixrerex.ads.nativead;

import model.NativeAdData;

class NativeAdSlot extends com.google.gson.reflect.TypeToken<NativeAdData> {
    public NativeAdSlot() {}
}
