/*
 * Receives lifecycle callbacks from the Google Mobile Ads SDK for one fullscreen native ad and
 * turns each into an analytics event. Each event is tagged native and carries the unit id given at
 * construction and the owner's placement prefixed with native_full_. Beyond the event, a click
 * tells the rewarded handler to skip the next foreground, a load failure notifies the owner, and
 * an impression stamps the owner's last impression time.
 */
package app.nativead;

import android.util.Log;

import analytics.AdEventBuilder;
import app.storage.Analytics;

public final class NativeFullScreenAdCallback extends com.google.android.gms.ads.AdListener {

    public final NativeFullscreenAd fullScreenAd;
    public final String adUnitId;

    public NativeFullScreenAdCallback(NativeFullscreenAd fullScreenAd, String adUnitId) {
        this.fullScreenAd = fullScreenAd;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdClicked() {
        NativeAdSlot nativeAdSlot = fullScreenAd.adSlot;
        app.ads2.AdRegistry.getInstance().getRewardedHandler().markSkipNextForeground();

        Log.d("NativeFullScreenAd", "onAdClicked: ad clicked");

        AdEventBuilder event = Analytics.newAdEvent();
        event.setAdFormat("native");
        event.setAdUnitId(adUnitId);
        event.setPlacement("native_full_" + fullScreenAd.placement);
        event.setEventName("ad_click");
        event.send(fullScreenAd.context);
    }

    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
        NativeAdSlot nativeAdSlot = fullScreenAd.adSlot;

        Log.d("NativeFullScreenAd", "onAdFailedToLoad: " + loadAdError.getMessage());

        AdEventBuilder event = Analytics.newAdEvent();
        event.setAdFormat("native");
        event.setAdUnitId(adUnitId);
        event.setPlacement("native_full_" + fullScreenAd.placement);
        event.setEventName("ad_load_failed");
        event.send(fullScreenAd.context);
        // The owner learns of the failure only after the ad_load_failed event has been sent.
        fullScreenAd.onLoadFailed();
    }

    @Override
    public final void onAdImpression() {
        NativeFullscreenAd fullscreenAd = fullScreenAd;

        NativeAdSlot nativeAdSlot = fullscreenAd.adSlot;

        AdEventBuilder event = Analytics.newAdEvent();
        event.setAdFormat("native");
        event.setAdUnitId(adUnitId);
        event.setPlacement("native_full_" + fullscreenAd.placement);
        event.setEventName("ad_show");
        event.send(fullscreenAd.context);

        // Milliseconds since the epoch, written on every impression, so a later impression
        // overwrites an earlier one.
        fullscreenAd.lastImpressionTime = System.currentTimeMillis();
    }

}
