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
     * Helpers keyed by slot; applyNative only uses "main", so at most one is kept.
     */
    public final HashMap viewManagers = new HashMap();
    public boolean loading;
    public NativeAdsData currentAd;
    public final core.SynchronizedObject scope;
    public NativeAdModel adModel;
    public long lastLoadTime = -1L;
    public String adUnitId = "";
    public adconfig.AdAlignment alignment;
    public String configKey = "";

    public NativeAdManager() {
        SharedInstanceProvider provider = SharedInstanceProvider.INSTANCE;
        scope = new core.SynchronizedObject(provider);
    }

    @Override
    public final void destroy() {
        // Cancels every child job of the shared scope.
        jobs.Job job = (jobs.Job) ((jobs.Scope) scope.getValue()).getCoroutineContext().get(jobs.JobKey.INSTANCE);
        // Only the children are cancelled; the scope job itself stays, so later loads can still
        // launch on it.
        if (job != null) {
            jobs.CompletableJob completable = (jobs.CompletableJob) job;
            app.flow.ListNodeCollector collector = new app.flow.ListNodeCollector(null, completable);
            sequences.SequenceIterator iterator = new sequences.SequenceIterator();
            iterator.nextStep = support.Helpers.createCoroutine(iterator, iterator, collector);
            while (iterator.hasNext()) {
                ((jobs.Job) iterator.next()).cancel(null);
            }
        }
        NativeAdsData current = currentAd;
        if (current != null) {
            NativeAd nativeAd = current.nativeAd;
            // The paid listener is detached before destroy, as in NativeAdViewModel.onCleared.
            nativeAd.setOnPaidEventListener(null);
            nativeAd.destroy();
            current.destroyed = true;
        }
        currentAd = null;
        // Helpers are destroyed from a snapshot list, then the map is cleared.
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
            // Null becomes empty; before initialize there is no model and nothing happens.
            model.adUnitId = unitId == null ? "" : unitId;
        }
    }

    @Override
    public final void applyNative(FrameLayout frameLayout, adconfig.NativeOptions options) {
        intrinsics.Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");
        HashMap managers = this.viewManagers;
        NativeAdHelper helper = (NativeAdHelper) managers.get("main");
        // The helper is reused only for the same FrameLayout; otherwise the old one is destroyed
        // and replaced.
        if (helper == null || !intrinsics.Intrinsics.areEqual(helper.parent, frameLayout)) {
            if (helper != null) {
                helper.destroy();
            }
            helper = new NativeAdHelper(frameLayout, options, frameLayout.getContext());
        }
        Log.d("CachedNativeAdManager", "applyNative: " + frameLayout.hashCode() + " " + helper.hashCode());
        managers.put("main", helper);
        updateViews();
    }

    public final void updateViews() {
        for (NativeAdHelper helper : (List<NativeAdHelper>) getManagers()) {
            helper.refresh(currentAd);
            // loading wins: LOADING, else HIDE without an ad, else SHOW.
            helper.applyState(loading ? NativeAdState.LOADING : currentAd == null ? NativeAdState.HIDE : NativeAdState.SHOW);
        }
    }

    @Override
    public final void loadNative(listeners.AdLoadListener callback) {
        // Loads always use orientation ALL and LEFT alignment.
        adconfig.MediaOrientation orientation = adconfig.MediaOrientation.ALL;
        adconfig.AdAlignment alignment = adconfig.AdAlignment.LEFT;
        boolean isLoading = this.loading;
        NativeAdModel model = this.adModel;
        long maxLong = Long.MAX_VALUE;
        Log.d("CachedNativeAdManager", "loadNative: " + isLoading + " " + (model != null ? model.deadlineMillis : Long.MAX_VALUE) + " " + getManagers().size());
        NativeAdModel model1 = this.adModel;
        if (model1 != null) {
            ConnectivityManager connMgr = (ConnectivityManager) model1.context.getApplicationContext().getSystemService("connectivity");
            NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
            boolean isConnected = false;
            if (activeInfo != null && activeInfo.isConnected()) {
                isConnected = true;
            }
            // With no connection, no model, or a load running, the callback completes at once and
            // views are refreshed.
            if (isConnected && !this.loading) {
                if (currentAd != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    NativeAdModel model2 = this.adModel;
                    // The current ad is reused while now − deadlineMillis ≤ lastLoadTime. Example:
                    // deadline 60000, last load 1000000: reused until now passes 1060000.
                    if (currentTimeMillis - (model2 != null ? model2.deadlineMillis : maxLong) <= this.lastLoadTime) {
                        getManagers().isEmpty();
                        callback.onComplete();
                        updateViews();
                        return;
                    }
                }
                Log.d("CachedNativeAdManager", "loadNative: start load");
                // loading is set and views show LOADING before the coroutine starts.
                this.loading = true;
                updateViews();
                support.Helpers.launch((jobs.Scope) scope.getValue(), null, null, new ApplyNativeAdCoroutine(this, orientation, alignment, callback, null), 3);
                return;
            }
        }
        getManagers().isEmpty();
        callback.onComplete();
        updateViews();
    }

    public final List getManagers() {
        // Returns a copy, so callers can iterate while the map changes.
        return collections.CollectionsKt.toList((Iterable) viewManagers.values());
    }

    public final List getAdUnitIds() {
        List list;
        // With local ids only adUnitId is used; otherwise remote config resolves ids under
        // configKey, given the local list.
        if (remoteconfig.AppConfig.getInstance().useLocalIds) {
            list = AppPrefs.toIdList(adUnitId);
        } else {
            app.ads2.RemoteConfigHelper remoteConfig = app.ads2.RemoteConfigHelper.getInstance();
            intrinsics.Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance(...)");
            list = logging.AdLogger.resolveIds(remoteConfig, configKey, AppPrefs.toIdList(adUnitId));
        }
        return list;
    }

    public final void initialize(Context context, String id, String idConfigKey) {
        intrinsics.Intrinsics.checkNotNullParameter(context, "context");
        intrinsics.Intrinsics.checkNotNullParameter(id, "id");
        intrinsics.Intrinsics.checkNotNullParameter(idConfigKey, "idConfigKey");
        this.adUnitId = id;
        this.configKey = idConfigKey;
        // The model starts with an empty adUnitId until setScreen fills it.
        this.adModel = new NativeAdModel(context, "", getAdUnitIds());
    }
}
