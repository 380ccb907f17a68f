package app.nativead;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.HashSet;
import java.util.Set;

import analytics.AdEventBuilder;
import app.ads2.AdRegistry;
import app.ads2.RemoteConfigHelper;
import app.storage.Analytics;
import banners.BannerAdApi;
import callback.Callback;
import callback.ShowCallback;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import logging.AdLogger;

/**
 * The full-screen native ad ("native_full"): one ad loaded ahead, shown over the screen in place
 * of an interstitial, with its skip control; closing it destroys the ad and may load the next.
 */
public final class NativeFullscreenAd implements BannerAdApi {
    public final Context context;
    public final NativeAdCallback callbacks;
    public boolean isShowing;
    public boolean isLoading;
    public boolean loading;
    public NativeAd nativeAd;
    public String adUnitId = "";
    public String configKey = "";
    public String placement = "";
    public FrameLayout currentAdLayout;
    public FrameLayout adFrame;
    public NativeAdSlot adSlot;
    public Bitmap blurBitmap;
    public Job blurJob;
    public Job loadedWatchJob;
    public Job adPrepareJob;
    public long lastImpressionTime;
    /** Activities whose layout already keeps clear of the system bars. */
    public final Set<String> insetsExcludedActivities = new HashSet<>();
    /** Activities drawn edge to edge, whose ad needs the bars' insets as margins. */
    public final Set<String> edgeToEdgeActivities = new HashSet<>();
    /** Told once when the running load ends without an ad. */
    private Runnable pendingLoad;

    public NativeFullscreenAd(Context context, NativeAdCallback callbacks) {
        this.context = context.getApplicationContext();
        this.callbacks = callbacks;
    }

    public void setAdConfig(Context context, String adUnitId, String configKey) {
        this.adUnitId = adUnitId;
        this.configKey = configKey;
    }

    @Override
    public void setScreen(String screen) {
        this.placement = screen == null ? "" : screen;
    }

    @Override
    public boolean isShowing() {
        return isShowing;
    }

    @Override
    public long getLastShowTime() {
        return lastImpressionTime;
    }

    /** The id under configKey in remote config, else the local one (the registry's debug ids win). */
    public String resolveAdUnitId() {
        return AdRegistry.getInstance().enabled ? adUnitId
                : RemoteConfigHelper.getInstance().getStringOrDefault(configKey, adUnitId);
    }

    @Override
    public void preload(Callback callback) {
        if (nativeAd != null || isLoading || isShowing) {
            callback.onComplete();
            return;
        }
        loadAd(callback::onComplete, resolveAdUnitId());
    }

    /** One load; onLoaded runs when it ends, with or without an ad. */
    public void loadAd(Runnable onLoaded, String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            onLoaded.run();
            return;
        }
        isLoading = true;
        loading = true;
        pendingLoad = onLoaded;
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
        builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
        builder.forNativeAd(new NativeFullScreenLoadListener(this, () -> {
            pendingLoad = null;
            loading = false;
            onLoaded.run();
        }, adUnitId));
        builder.withAdListener(new NativeFullScreenAdCallback(this, adUnitId));
        AdEventBuilder event = Analytics.newAdEvent();
        event.setAdFormat("native");
        event.setAdUnitId(adUnitId);
        event.setPlacement("native_full_" + placement);
        event.setEventName("ad_start_load");
        event.send(context);
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /** The load ended without an ad: the caller is answered all the same. */
    public void onLoadFailed() {
        isLoading = false;
        loading = false;
        Runnable pending = pendingLoad;
        pendingLoad = null;
        if (pending != null) {
            pending.run();
        }
    }

    @Override
    public void showNativeFull(Activity activity, ShowCallback callback, boolean reload) {
        NativeAd ad = nativeAd;
        if (ad == null || isShowing || activity.isFinishing()) {
            Log.d("NativeFullScreenAd", "show: no ad " + (ad == null) + " " + isShowing);
            callback.onResult(false);
            if (ad == null && reload) {
                preload(() -> { });
            }
            return;
        }
        ViewGroup parent = activity.findViewById(android.R.id.content);
        callbacks.current = callback;
        CoroutineScope scope = activity instanceof LifecycleOwner ? AdLogger.scopeOf((LifecycleOwner) activity)
                : CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        // Over the screen's own views (kept), laid out at once; Back and the skip control close it.
        Analytics.launch(scope, null, null, new NativeAdShowJob(true, parent, false, activity, this, ad, callback, reload), 3);
    }

    @Override
    public void showNativeFullInstead(Activity activity, ShowCallback callback, boolean reload, boolean force) {
        showNativeFull(activity, callback, reload);
    }
}
