/*
 * Keeps a queue of loaded native banner ads and decides, on each loadAd request, whether to reuse
 * the queue, wait for a load already in flight, or start a new one. The ad unit id and placement
 * set beforehand feed both the request and the ad_start_load analytics event. The loading flag,
 * the loadedAds queue and loadJob live here and are shared with LoadNativeAdJob and
 * AwaitThenRunJob, which both receive this loader. Expired queue entries are destroyed here before
 * they can be reused.
 */
package app.nativead;

import app.adapi.NativeAdLoader;
import analytics.AdEventBuilder;
import callback.Callback;
import util.Holder;
import app.storage.Analytics;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import app.util.Failures;

public final class NativeBannerAdLoader implements NativeAdLoader {
    public final Context context;
    public final boolean preload;
    /**
     * Queue of NativeBannerData. loadAd only inspects and removes entries at its head.
     */
    public final LinkedList loadedAds;
    public final HashMap pendingAds;
    public boolean loading;
    public kotlinx.coroutines.Job loadJob;
    public Runnable retryTask;
    public String adUnitId;
    public String placement;

    public NativeBannerAdLoader(Context context, boolean preload) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.preload = preload;
        this.loadedAds = new LinkedList();
        this.pendingAds = new HashMap();
        this.adUnitId = "";
        this.placement = "";
    }

    /**
     * Only adId is kept. Until this supplies a non-empty id, loadAd completes without requesting
     * anything.
     */
    public final void setAdConfig(Context context, String adId, String configKey) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adId, "adId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configKey, "configKey");
        this.adUnitId = adId;
    }

    @Override
    public final void setPlacement(String str) {
        // Null is stored as an empty string, so the event placement becomes just native_banner_.
        this.placement = str == null ? "" : str;
    }

    @Override
    public final void loadAd(Callback callback) {
        // With no unit id configured, the callback completes at once and no ad is requested.
        if (this.adUnitId.length() == 0) {
            callback.onComplete();
            return;
        }
        String unitId = this.adUnitId;
        // Every later path finishes through this wrapper, either by running it directly or by
        // passing it to a job.
        AdCallbackRunnable onFinished = new AdCallbackRunnable(callback, 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unitId, "adUnitId");
        if (TextUtils.isEmpty(unitId)) {
            onFinished.run();
            return;
        }
        boolean wasLoading = this.loading;
        LinkedList linkedList = this.loadedAds;
        int size = linkedList.size();
        boolean preloadEnabled = this.preload;
        Log.d("NativeBannerAd", "loadAd: start load " + wasLoading + " " + size + " " + preloadEnabled);
        // A load is already in flight, so the caller's completion goes to AwaitThenRunJob instead
        // of starting a second request.
        if (this.loading) {
            Analytics.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), null, null, new AwaitThenRunJob(this, onFinished), 3);
            return;
        }
        // Pruning only happens when at least two ads are queued. The loop walks from the head and
        // stops at the first entry that is present and within the age limit.
        if (linkedList.size() >= 2) {
            boolean pendingChecked = false;
            while (!linkedList.isEmpty()) {
                NativeBannerData nativeBannerData = (NativeBannerData) linkedList.getFirst();
                Log.d("NativeBannerAd", "loadAd: time " + (System.currentTimeMillis() - (nativeBannerData != null ? nativeBannerData.loadedTime : 0L)));
                // Entries older than four hours are dropped
                if (nativeBannerData == null || System.currentTimeMillis() - nativeBannerData.loadedTime > 14400000) {
                    if (!pendingChecked) {
                        Iterator it = ((Iterable) this.pendingAds.values()).iterator();
                        if (it.hasNext()) {
                            Failures.unexpectedValue(it.next());
                            throw null;
                        }
                        pendingChecked = true;
                    }
                    // The entry is taken off the queue before its ad is destroyed, so the queue
                    // never keeps a destroyed ad.
                    linkedList.removeFirst();
                    if (nativeBannerData != null) {
                        NativeAd nativeAd = nativeBannerData.nativeAd;
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                    }
                    NativeAd destroyedAd;
                    Log.d("NativeBannerAd", "loadAd: destroy " + ((nativeBannerData == null || (destroyedAd = nativeBannerData.nativeAd) == null) ? null : Integer.valueOf(destroyedAd.hashCode())));
                } else {
                    break;
                }
            }
            // If two or more usable ads remain after pruning, the caller finishes without a new
            // request.
            if (linkedList.size() >= 2) {
                onFinished.run();
                return;
            }
        }
        // A new load starts when preloading is off or the queue is empty. With preloading on and,
        // say, one ad left after pruning, the caller finishes without loading.
        if (!preloadEnabled || !(!linkedList.isEmpty())) {
            Holder callbackHolder = new Holder(onFinished);
            Holder resultHolder = new Holder(null);
            this.adUnitId = unitId;
            // Set before the job is launched, so a loadAd call arriving meanwhile takes the
            // waiting branch above.
            this.loading = true;
            AdEventBuilder event = Analytics.newAdEvent();
            event.setAdFormat("native");
            event.setAdUnitId(unitId);
            event.setPlacement("native_banner_" + this.placement);
            event.setEventName("ad_start_load");
            event.send(this.context);
            // The launched job is kept in loadJob. It receives this loader, both holders and the
            // unit id.
            this.loadJob = Analytics.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), null, null, new LoadNativeAdJob(this, resultHolder, callbackHolder, unitId), 3);
            return;
        }
        onFinished.run();
    }
}
