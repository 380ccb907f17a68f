/*
 * Handles revenue reports for one loaded native ad. Each paid event is recorded three ways. The
 * model logs it as ad_paid. RevenueLogger receives the unit id, screen, format "native", the
 * model's current adUnitId and the source name taken from the response info. The model also
 * records it as an "impressed" reload entry for this ad.
 */
package com.ixrerex.ads.nativead;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.zzbsu;

public final class PaidEventListener implements com.google.android.gms.ads.OnPaidEventListener {
    public final NativeAdModel adModel;
    public final String adUnitId;
    public final String screenName;
    public final com.google.android.gms.ads.ResponseInfo responseInfo;
    public final NativeAd nativeAd;

    public PaidEventListener(NativeAdModel adModel, String adUnitId, String screenName, com.google.android.gms.ads.ResponseInfo responseInfo, zzbsu nativeAd) {
        this.adModel = adModel;
        this.adUnitId = adUnitId;
        this.screenName = screenName;
        this.responseInfo = responseInfo;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onPaidEvent(com.google.android.gms.ads.AdValue adValue) {
        // valueMicros counts millionths of the currency unit, e.g. 15000 is 0.015, and is widened
        // to double unchanged.
        double value = adValue.valueMicros;
        String currencyCode = adValue.currencyCode;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currencyCode, "getCurrencyCode(...)");
        NativeAdModel model = this.adModel;
        model.logEvent3("ad_paid", value, currencyCode);
        String adUnit = model.adUnitId;
        String adapterName = revenue.RevenueLogger.getSourceName(this.responseInfo);
        String screenName = this.screenName;
        revenue.RevenueLogger.logPaidEvent(model.context, value, adValue.precisionType, this.adUnitId, screenName, "native", adUnit, adapterName);
        model.trackReloadNative("impressed", nativeAd);
        logging.AdLogger.log("NativeAdModel", "paid");
    }
}
