/*
 * Loads a fresh native ad for the view model's config and drives its display state: LOADING first,
 * then SHOW or HIDE depending on whether an ad came back. A loaded ad is also cached in
 * NativeAdRepository. ensureActive stops before publishing if the job was cancelled during the
 * load, and loadNative adds reload-tracking events.
 */
package com.ixrerex.ads.nativead

import adconfig.MediaOrientation
import adconfig.NativeAdSizeType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

suspend fun CoroutineScope.updateNativeAdState(
    viewModel: NativeAdViewModel,
    loadNative: Boolean
) {
    viewModel.stateLiveData.value = NativeAdState.LOADING
    val type = viewModel.config.sizeType
    val adsData = viewModel.nativeAdModel.loadAds(
        if (type != null && type == NativeAdSizeType.LANDSCAPE) MediaOrientation.LANDSCAPE else MediaOrientation.ALL,
        NativeSlotOptions.loadAlignment(viewModel.config)
    )
    if (adsData != null) {
        NativeAdRepository.add(adsData, viewModel.config.sizeType.cacheKey())
    }
    coroutineContext.ensureActive()
    viewModel.adLiveData.value = adsData
    if (loadNative) {
        val adsData2 = viewModel.adLiveData.value
        if (adsData2 == null) {
            viewModel.nativeAdModel.trackReloadNative("load_failed", null)
        } else {
            viewModel.nativeAdModel.trackReloadNative("load_success", adsData2.nativeAd)
        }
    }
    val adsData3 = viewModel.adLiveData.value
    viewModel.stateLiveData.value = if (adsData3 == null) NativeAdState.HIDE else NativeAdState.SHOW
}
