/*
 * Screen-level native ad manager that keeps one cached ad and the helpers that display it, keyed
 * by slot name. initialize must run first: it stores the id and config key and builds the
 * NativeAdModel from the resolved ad unit ids, and without it loadNative only completes the
 * callback. loadNative either reuses the cached ad or launches applyNativeAd on the
 * main-dispatcher scope. updateViews pushes the current ad and a SHOW, HIDE or LOADING state into
 * every helper. destroy cancels running loads and destroys the cached ad and all helpers.
 */
package com.ixrerex.ads.nativead;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

import java.util.HashMap;
import java.util.List;

public final class NativeAdManager implements adconfig.AdManager {
    /**
     * Slot name to NativeAdHelper; applyNative only ever uses the key "main", so at most one
     * helper is held here.
     */
    public final HashMap viewManagers = new HashMap();
    /**
     * Set before a load is launched; while it is true, loadNative starts no second load and
     * helpers show LOADING.
     */
    public boolean loading;
    /**
     * The ad handed to every helper; null yields the HIDE state.
     */
    public NativeAdsData currentAd;
    /**
     * Lazily built main-dispatcher scope; destroy cancels its children but leaves the scope itself
     * usable.
     */
    public final kotlin.Lazy scope;
    public NativeAdModel adModel;
    /**
     * Compared in loadNative against the current time minus the model's deadlineMillis; it starts
     * at -1.
     */
    public long lastLoadTime = -1L;
    /** How long a loaded ad is reused, in ms (-1: never reused); copied to the model after each load. */
    public long expiryMillis = Long.MAX_VALUE;
    public String adUnitId = "";
    public adconfig.AdAlignment alignment;
    /**
     * Remote config key that getAdUnitIds uses to resolve the id list.
     */
    public String configKey = "";

    public NativeAdManager() {
        SharedInstanceProvider provider = SharedInstanceProvider.INSTANCE;
        scope = kotlin.LazyKt.lazy(provider);
    }

    @Override
    public final void destroy() {
        // Cancels every child job of the shared scope.
        kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) ((kotlinx.coroutines.CoroutineScope) scope.getValue()).getCoroutineContext().get(kotlinx.coroutines.Job.Key);
        if (job != null) {
            kotlinx.coroutines.JobKt.cancelChildren(job, (java.util.concurrent.CancellationException) null);
        }
        NativeAdsData current = currentAd;
        if (current != null) {
            NativeAd nativeAd = current.nativeAd;
            // The paid listener is cleared before destroying the ad, and destroyed records that on
            // the data object.
            nativeAd.setOnPaidEventListener(null);
            nativeAd.destroy();
            current.destroyed = true;
        }
        currentAd = null;
        // Helpers are destroyed from a snapshot list, then the map is emptied so the next
        // applyNative builds a fresh helper.
        for (NativeAdHelper helper : (List<NativeAdHelper>) getManagers()) {
            helper.destroy();
        }
        viewManagers.clear();
    }

    @Override
    public final void alignRight() {
        alignment = adconfig.AdAlignment.RIGHT;
    }

    @Override
    public final void setScreen(String unitId) {
        NativeAdModel model = this.adModel;
        if (model != null) {
            // A null id is stored as an empty string; with no model yet, the call changes nothing.
            model.adUnitId = unitId == null ? "" : unitId;
        }
    }

    @Override
    public final void applyNative(FrameLayout frameLayout, adconfig.NativeOptions options) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");
        HashMap managers = this.viewManagers;
        NativeAdHelper helper = (NativeAdHelper) managers.get("main");
        // A helper is reused only when bound to this same FrameLayout, keeping its original
        // options; a different layout destroys the old helper and builds one with the new options.
        if (helper == null || !kotlin.jvm.internal.Intrinsics.areEqual(helper.parent, frameLayout)) {
            if (helper != null) {
                helper.destroy();
            }
            helper = new NativeAdHelper(frameLayout, options, frameLayout.getContext());
        }
        Log.d("CachedNativeAdManager", "applyNative: " + frameLayout.hashCode() + " " + helper.hashCode());
        managers.put("main", helper);
        // Gives the helper the cached ad and current state at once, without starting a load.
        updateViews();
    }

    /** The screens' name for applyNative. */
    @Override
    public final void show(FrameLayout frameLayout, adconfig.NativeOptions options) {
        applyNative(frameLayout, options);
    }

    /** The screens' name for loadNative, with nobody waiting for the result. */
    @Override
    public final void preload() {
        loadNative(() -> { });
    }

    public final void updateViews() {
        for (NativeAdHelper helper : (List<NativeAdHelper>) getManagers()) {
            helper.applyNative(currentAd);
            // LOADING takes precedence over a cached ad, so a running load shows LOADING even if
            // an older ad is held.
            helper.applyState(loading ? NativeAdState.LOADING : currentAd == null ? NativeAdState.HIDE : NativeAdState.SHOW);
        }
    }

    @Override
    public final void loadNative(listeners.AdLoadListener callback) {
        adconfig.MediaOrientation orientation = adconfig.MediaOrientation.ALL;
        adconfig.AdAlignment alignment = adconfig.AdAlignment.LEFT;
        boolean isLoading = this.loading;
        NativeAdModel model = this.adModel;
        long maxLong = Long.MAX_VALUE;
        Log.d("CachedNativeAdManager", "loadNative: " + isLoading + " " + (model != null ? model.deadlineMillis : Long.MAX_VALUE) + " " + getManagers().size());
        NativeAdModel model1 = this.adModel;
        if (model1 != null) {
            // No network, a load already running, or no model all end in the callback plus a view
            // refresh below.
            ConnectivityManager connMgr = (ConnectivityManager) model1.context.getApplicationContext().getSystemService("connectivity");
            NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
            boolean isConnected = false;
            if (activeInfo != null && activeInfo.isConnected()) {
                isConnected = true;
            }
            if (isConnected && !this.loading) {
                if (currentAd != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    NativeAdModel model2 = this.adModel;
                    // Reuse test: now − deadlineMillis ≤ lastLoadTime. E.g. with lastLoadTime
                    // 10000 and deadlineMillis 3000, now 12000 gives 9000 and reuses, while now
                    // 14000 gives 11000 and reloads.
                    if (currentTimeMillis - (model2 != null ? model2.deadlineMillis : maxLong) <= this.lastLoadTime) {
                        getManagers().isEmpty();
                        callback.onComplete();
                        updateViews();
                        return;
                    }
                }
                Log.d("CachedNativeAdManager", "loadNative: start load");
                // Setting loading and refreshing views before the launch shows LOADING at once and
                // makes a second call return early.
                this.loading = true;
                updateViews();
                // The coroutine receives this manager, orientation ALL, alignment LEFT and the
                // callback; on this path the callback is not invoked here.
                kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) scope.getValue(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, cont) -> ApplyNativeAdCoroutineKt.applyNativeAd(s, this, orientation, alignment, callback, cont));
                return;
            }
        }
        getManagers().isEmpty();
        callback.onComplete();
        updateViews();
    }

    public final List getManagers() {
        // Returns a snapshot copy, so callers can iterate while the map changes.
        return kotlin.collections.CollectionsKt.toList((Iterable) viewManagers.values());
    }

    public final List<String> getAdUnitIds() {
        List<String> list;
        // Local mode just splits the stored id string; otherwise remote config resolves the list
        // under configKey, with the local ids passed along.
        if (com.tools.control.center.simplecontrol.ios26.util.AppConfig.getInstance().useLocalIds) {
            list = AppPrefs.toIdList(adUnitId);
        } else {
            app.ads2.RemoteConfigHelper remoteConfig = app.ads2.RemoteConfigHelper.getInstance();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance(...)");
            list = logging.AdLogger.resolveIds(remoteConfig, configKey, AppPrefs.toIdList(adUnitId));
        }
        return list;
    }

    public final void initialize(Context context, String id, String idConfigKey) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(idConfigKey, "idConfigKey");
        this.adUnitId = id;
        this.configKey = idConfigKey;
        // The model starts with an empty screen name, which setScreen fills later.
        this.adModel = new NativeAdModel(context, "", getAdUnitIds());
    }
}
