/*
 * Receives the loaded native ad for a NativeFullscreenAd and wires it up. The ad is stored on the
 * owner, loading is cleared, the caller's runnable runs, and two main-thread jobs are restarted:
 * one watching the loaded ad and one preparing it. A paid-event listener is then attached, and an
 * ad_load_success event is sent with the native_full_ placement.
 */
package app.nativead;

import analytics.AdEventBuilder;
import app.storage.Analytics;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.zzbsu;

public final class NativeFullScreenLoadListener implements NativeAd.OnNativeAdLoadedListener {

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

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fullscreenAd, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onAdsLoaded, "$onAdsLoaded");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adUnitId, "$adUnitId");

        fullscreenAd.nativeAd = nativeAd;
        // Cleared before onAdsLoaded runs, so code it triggers sees the owner as no longer
        // loading.
        fullscreenAd.isLoading = false;

        onAdsLoaded.run();

        Log.d("NativeFullScreenAd", "loadAd: loaded");

        // An earlier watch job is cancelled before the new one is launched, so a fresh ad replaces
        // the watcher rather than adding another. The prepare job below follows the same pattern.
        kotlinx.coroutines.Job watchJob = fullscreenAd.loadedWatchJob;
        if(watchJob != null) watchJob.cancel(null);
        kotlinx.coroutines.CoroutineScope mainScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain());
        fullscreenAd.loadedWatchJob = Analytics.launch(mainScope, null, null, new LoadedAdWatchJob(fullscreenAd), 3);

        kotlinx.coroutines.Job prepareJob = fullscreenAd.adPrepareJob;
        if(prepareJob != null) prepareJob.cancel(null);
        fullscreenAd.adPrepareJob = Analytics.launch(mainScope, null, null, new NativeAdPrepareJob(nativeAd, fullscreenAd), 3);

        // The cast matches the concrete type that NativePaidEventListener's constructor takes.
        // Revenue is then reported against this ad and this unit id.
        nativeAd.setOnPaidEventListener(new NativePaidEventListener((zzbsu) nativeAd, fullscreenAd, adUnitId));

        AdEventBuilder event = Analytics.newAdEvent();
        event.setAdFormat("native");
        event.setAdUnitId(adUnitId);
        event.setPlacement("native_full_" + fullscreenAd.placement);
        event.setEventName("ad_load_success");
        event.send(fullscreenAd.context);
    }
}
