package app.nativead;

import app.analytics.AdEventBuilder;
import app.coroutines.CoroutineContexts;
import app.storage.Analytics;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.zzbsu;

/**
 * Handles a successful fullscreen native load by storing the ad, starting its follow-up jobs, and
 * reporting the load.
 */
public final class NativeFullScreenLoadListener implements g3.d_2 {

    public final NativeFullscreenAd fullScreenAd;
    public final Runnable onAdsLoaded;
    public final String adUnitId;

    public NativeFullScreenLoadListener(NativeFullscreenAd fullScreenAd, Runnable onAdsLoaded, String adUnitId) {
        this.fullScreenAd = fullScreenAd;
        this.onAdsLoaded = onAdsLoaded;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeFullscreenAd fullscreenAd = fullScreenAd;
        String adUnitId = this.adUnitId;

        M5.a_2.i(fullscreenAd, "this$0");
        M5.a_2.i(onAdsLoaded, "$onAdsLoaded");
        M5.a_2.i(adUnitId, "$adUnitId");

        // The ad is stored and isLoading cleared before onAdsLoaded runs, so the callback sees the
        // loaded state.
        fullscreenAd.nativeAd = nativeAd;
        fullscreenAd.isLoading = false;

        onAdsLoaded.run();

        Log.d("NativeFullScreenAd", "loadAd: loaded");

        // The earlier watch and prepare jobs are handled through a(null) before their fields are
        // overwritten, so no reference to a running job is lost.
        D6.l0_2 watchJob = fullscreenAd.loadedWatchJob;
        if(watchJob != null) watchJob.a(null);
        J6.e_2 dispatchers = D6.I_2.a;
        D6.n0_2 mainDispatcher = I6.p_2.a;
        fullscreenAd.loadedWatchJob = Analytics.launch(CoroutineContexts.scope(mainDispatcher), null, null, new LoadedAdWatchJob(fullscreenAd, null), 3);

        D6.l0_2 prepareJob = fullscreenAd.adPrepareJob;
        if(prepareJob != null) prepareJob.a(null);
        fullscreenAd.adPrepareJob = Analytics.launch(CoroutineContexts.scope(mainDispatcher), null, null, new NativeAdPrepareJob(nativeAd, fullscreenAd, null), 3);

        // The cast requires the delivered ad to be a zzbsu. A paid listener is attached to each ad
        // as it loads.
        nativeAd.setOnPaidEventListener(new NativePaidEventListener((zzbsu) nativeAd, fullscreenAd, adUnitId));

        AdEventBuilder event = Analytics.newAdEvent();
        event.setAdFormat("native");
        event.setAdUnitId(adUnitId);
        event.setPlacement("native_full_" + fullscreenAd.placement);
        event.setEventName("ad_load_success");
        event.send(fullscreenAd.context);
    }
}
