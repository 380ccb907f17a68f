package com.ixrerex.ads.nativead;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.List;

import adconfig.NativeOptions;
import app.ads2.RemoteConfigHelper;
import app.storage.Analytics;
import com.tools.control.center.simplecontrol.ios26.util.AppConfig;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;
import logging.AdLogger;

/**
 * The native slot of one screen: its view model loads (and later refreshes) the ad for as long as
 * the screen lives, and the slot's helper shows the placeholder, the ad or the no-fill mode.
 */
public final class ActivityNativeAdManager {
    public String adUnitId = "";
    public String configKey = "";

    public void setAdConfig(Context context, String adUnitId, String configKey) {
        this.adUnitId = adUnitId;
        this.configKey = configKey;
    }

    public List<String> getAdUnitIds() {
        List<String> local = AppPrefs.toIdList(adUnitId);
        return AppConfig.getInstance().useLocalIds ? local
                : AdLogger.resolveIds(RemoteConfigHelper.getInstance(), configKey, local);
    }

    /** Binds the screen's slot; the frame's tag names the screen (its refresh key and records). */
    public NativeAdHelper show(ViewModelStoreOwner storeOwner, LifecycleOwner owner, FrameLayout frame, NativeOptions options) {
        String screen = frame.getTag() != null ? frame.getTag().toString() : "";
        NativeAdModel model = new NativeAdModel(frame.getContext().getApplicationContext(), screen, getAdUnitIds());
        NativeAdViewModel viewModel = new ViewModelProvider(storeOwner, new NativeAdViewModelFactory(model, options))
                .get("native_" + frame.getId(), NativeAdViewModel.class);
        NativeAdHelper helper = new NativeAdHelper(frame, options, frame.getContext());
        Log.d("ActivityNativeAdManager", "show: " + screen + " " + owner);
        viewModel.stateLiveData.observe(owner, new LifecycleObserverWrapper(new NativeAdActionLambda(helper, options, frame, screen, 0)));
        viewModel.adLiveData.observe(owner, helper::applyNative);
        // Each impression starts the refresh countdown (native_<screen>_refresh_time).
        callbacks.Callback onShown = viewModel::loadNextNative;
        callbacks.Callback none = () -> { };
        Analytics.launch(LifecycleOwnerKt.getLifecycleScope(owner), null, null,
                (scope, cont) -> LaunchNativeLoadCoroutineKt.launchNativeLoad((kotlinx.coroutines.CoroutineScope) scope,
                        owner, viewModel, helper, onShown, none, screen, (kotlin.coroutines.Continuation) cont), 3);
        return helper;
    }

    public NativeAdHelper loadNative(ViewModelStoreOwner storeOwner, LifecycleOwner owner, FrameLayout frame, NativeOptions options) {
        return show(storeOwner, owner, frame, options);
    }
}
