package app.nativead;

import app.analytics.AdEventBuilder;
import app.revenue.AdRevenueLogger;
import app.storage.Analytics;
import app.text.MathUtils;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.zzbsu;

/**
 * Sends one paid event for the fullscreen native ad both to the revenue logger and to the
 * analytics event stream.
 */
public final class NativePaidEventListener implements P2.s_2 {

    public final NativeAd ad;
    public final NativeFullscreenAd owner;
    public final String adUnitId;

    public NativePaidEventListener(zzbsu ad, NativeFullscreenAd owner, String adUnitId) {
        this.ad = ad;
        this.owner = owner;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void a(P2.j_2 adValue) {
        NativeAd nativeAd = ad;
        M5.a_2.i(nativeAd, "$ad");
        NativeFullscreenAd nativeFullscreenAd = owner;
        M5.a_2.i(nativeFullscreenAd, "this$0");
        String adUnitId = this.adUnitId;
        M5.a_2.i(adUnitId, "$adUnitId");

        // Fallback used when reading the network name throws. Any exception from that lookup is
        // swallowed here.
        String networkName = "Unknow";
        try {
            networkName = nativeAd.getResponseInfo().a();
        } catch (Exception ignored) {
        }

        P2.w_2 responseInfo = nativeAd.getResponseInfo();
        // The same value goes to the revenue logger and to setRevenue, so both records agree.
        double value = adValue.c;
        // Uses the same "native_full_" prefix as every other fullscreen event, so these records
        // share one placement key.
        String placement = MathUtils.concat("native_full_", nativeFullscreenAd.placement);
        String loadedAdtapter = AdRevenueLogger.adapterName(responseInfo);
        AdRevenueLogger.logPaidEvent(nativeFullscreenAd.context, value, adValue.a, adUnitId, networkName, "native", placement, loadedAdtapter);

        AdEventBuilder event = Analytics.newAdEvent();
        event.setAdFormat("native");
        event.setAdUnitId(adUnitId);
        event.setPlacement("native_full_" + nativeFullscreenAd.placement);
        event.setEventName("ad_paid");
        event.setRevenue(value);
        event.setCurrency(adValue.b);
        event.send(nativeFullscreenAd.context);
    }
}
