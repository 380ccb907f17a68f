/*
 * ViewModel that holds one screen's native ad as LiveData and decides where the next ad comes
 * from. It first takes a ready ad for the configured size from NativeAdRepository; otherwise it
 * launches updateNativeAdState in viewModelScope. loadNextNative starts a timed refresh only after
 * the current ad was impressed and the screen's remote refresh time is at least 5000 ms. onCleared
 * destroys the held ad and empties the LiveData.
 */
package com.ixrerex.ads.nativead;

import android.util.Log;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.LinkedList;

public final class NativeAdViewModel extends ViewModel {
    public final adconfig.NativeOptions config;
    public final NativeAdModel nativeAdModel;
    /**
     * Blocks overlapping refreshes; it is set before the refresh job is launched, and that job's
     * completion handler receives this view model.
     */
    public boolean loadingInProgress;
    public final androidx.lifecycle.MutableLiveData<NativeAdsData> adLiveData = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<NativeAdState> stateLiveData = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData retryCounter = new androidx.lifecycle.MutableLiveData(0);

    public NativeAdViewModel(NativeAdModel nativeAdModel, adconfig.NativeOptions config) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nativeAdModel, "nativeAdModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(config, "config");
		this.nativeAdModel = nativeAdModel;
        this.config = config;
        Log.d("AdsViewModel", ": init");
        Object state = stateLiveData.getValue();
        long deadlineMillis = nativeAdModel.deadlineMillis;
        Log.d("AdsViewModel", "reloadNative: " + state + " " + deadlineMillis);
        // In the constructor the state LiveData has no value yet, so this check always passes and
        // a load with forceLoad true starts on creation.
        if (stateLiveData.getValue() != NativeAdState.LOADING) {
            loadNative(true);
        }
    }

    @Override
    public final void onCleared() {
        androidx.lifecycle.MutableLiveData liveData = this.adLiveData;
        NativeAdsData adData = (NativeAdsData)liveData.getValue();
        if (adData != null) {
            NativeAd nativeAd = adData.nativeAd;
			// The paid listener is cleared before the ad is destroyed, and the flag is set on the
			// shared data object.
			nativeAd.setOnPaidEventListener(null);
            nativeAd.destroy();
            adData.destroyed = true;
		}
        liveData.setValue(null);
    }

    public final void loadNative(boolean forceLoad) {
        LinkedList adList = NativeAdRepository.adList;
        // Takes a cached ad for this size key if the repository has one, and shows it at once with
        // SHOW.
        NativeAdsData data = NativeAdRepository.poll(config.sizeType.key());
        if (data != null) {
            logging.AdLogger.log("AdsViewModel", "reloadNative: get from repository " + data.isImpressed());
            adLiveData.setValue(data);
            NativeAdState show = NativeAdState.SHOW;
            stateLiveData.setValue(show);
        } else {
            // Nothing cached, so the coroutine decides with forceLoad whether and how to load.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, cont) -> UpdateNativeAdStateCoroutineKt.updateNativeAdState(s, this, forceLoad, cont));
        }
    }

    public final void loadNextNative() {
        if (loadingInProgress) {
            return;
        }
        NativeAdsData data = (NativeAdsData) adLiveData.getValue();
        if (data != null && data.isImpressed()) {
            String screen = nativeAdModel.adUnitId;
            // An empty screen name blocks the refresh, because the config key is built from it.
            if (screen.length() == 0) {
                return;
            }
            logging.AdLogger.log("AdsViewModel", "loadNextNative: screen " + screen);
            // The key has the form native_<screen>_refresh_time, e.g. native_home_refresh_time,
            // with 0 passed as the default; any value under 5000 ms turns refresh off.
            long refreshTime = app.ads2.RemoteConfigHelper.getInstance().getLong(0L, "native_" + screen + "_refresh_time");
            if (refreshTime < 5000L) {
                return;
            }
            loadingInProgress = true;
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, cont) -> LoadNextNativeAdCoroutineKt.loadNextNativeAd(s, this, refreshTime, cont)).invokeOnCompletion(new app.async.CallbackLambda(this, 5));
		}
    }
}
