/*
 * Reports revenue for a fullscreen native ad each time the SDK delivers a paid event. The amount
 * goes to RevenueLogger with the mediation details, and an ad_paid analytics event carries the
 * same amount with its currency code. Both use the owner's placement, prefixed with native_full_,
 * as it stands when the event arrives.
 */
package app.nativead;

import analytics.AdEventBuilder;
import revenue.RevenueLogger;
import app.storage.Analytics;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.zzbsu;

public final class NativePaidEventListener implements com.google.android.gms.ads.OnPaidEventListener {

    public final NativeAd ad;
    public final NativeFullscreenAd owner;
    public final String adUnitId;

    public NativePaidEventListener(zzbsu ad, NativeFullscreenAd owner, String adUnitId) {
        this.ad = ad;
        this.owner = owner;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onPaidEvent(com.google.android.gms.ads.AdValue adValue) {
        NativeAd nativeAd = ad;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nativeAd, "$ad");
        NativeFullscreenAd nativeFullscreenAd = owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nativeFullscreenAd, "this$0");
        String adUnitId = this.adUnitId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adUnitId, "$adUnitId");

        // Falls back to the literal Unknow when reading the mediation adapter class name throws,
        // for example when getResponseInfo returns null.
        String networkName = "Unknow";
        try {
            networkName = nativeAd.getResponseInfo().getMediationAdapterClassName();
        } catch (Exception ignored) {
        }

        com.google.android.gms.ads.ResponseInfo responseInfo = nativeAd.getResponseInfo();
        // valueMicros is used unscaled, so both sinks receive micro-units: a paid event of 1500
        // micros is logged as 1500.0, not 0.0015.
        double value = adValue.valueMicros;
        String placement = "native_full_" + nativeFullscreenAd.placement;
        String loadedAdtapter = RevenueLogger.getSourceName(responseInfo);
        RevenueLogger.logPaidEvent(nativeFullscreenAd.context, value, adValue.precisionType, adUnitId, networkName, "native", placement, loadedAdtapter);

        AdEventBuilder event = Analytics.newAdEvent();
        event.setAdFormat("native");
        event.setAdUnitId(adUnitId);
        event.setPlacement("native_full_" + nativeFullscreenAd.placement);
        event.setEventName("ad_paid");
        event.setRevenue(value);
        event.setCurrency(adValue.currencyCode);
        event.send(nativeFullscreenAd.context);
    }
}
