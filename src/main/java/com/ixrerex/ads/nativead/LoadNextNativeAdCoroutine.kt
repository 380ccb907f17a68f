/*
 * Fetches the next native ad and publishes it to the view model's adLiveData. It first tries an ad
 * cached in NativeAdRepository under the config's size-type key and otherwise loads a fresh one.
 * The delay runs as a child job alongside the load, so the ad appears no sooner than delayMillis
 * after the call starts, and the wait includes the load time.
 */
package com.ixrerex.ads.nativead

import adconfig.MediaOrientation
import adconfig.NativeAdSizeType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.NativeAdLogger

suspend fun CoroutineScope.loadNextNativeAd(viewModel: NativeAdViewModel, delayMillis: Long) {
    // Minimum time before the next ad is applied
    val delayJob = launch { nativeAdDelay(delayMillis) }
    var adsData: AdsData? = NativeAdRepository.poll(viewModel.config.sizeType.cacheKey())
    if (adsData == null) {
        val type = viewModel.config.sizeType
        // Only the LANDSCAPE size type asks for landscape media; a null or any other type uses
        // ALL.
        adsData = viewModel.nativeAdModel.loadAds(
            if (type == null || type != NativeAdSizeType.LANDSCAPE) MediaOrientation.ALL else MediaOrientation.LANDSCAPE,
            NativeSlotOptions.loadAlignment(viewModel.config)
        )
    }
    NativeAdLogger.log("AdsViewModel", "loadNextNative: loaded " + (adsData != null))
    if (adsData != null) {
        // The ad goes into the repository under the same key whether it was polled or freshly
        // loaded.
        NativeAdRepository.add(adsData, viewModel.config.sizeType.cacheKey())
    }
    delayJob.join()
    if (adsData != null) {
        // Apply only while the calling job is still active
        val currentJob = coroutineContext[Job]
        if (currentJob == null || currentJob.isActive) {
            viewModel.adLiveData.value = adsData
            NativeAdLogger.log("AdsViewModel", "loadNextNative: applied")
        }
    }
}
