/*
 * Refreshes the model's ad unit list from the manager, then loads an ad and stores it as the
 * manager's current ad. Afterwards it records the load time, hands the manager's expiry to the
 * model and clears the loading flag. Finally it notifies the callback and refreshes the views.
 */
package com.ixrerex.ads.nativead

import adconfig.MediaOrientation
import adconfig.AdAlignment as NativeAdSize
import kotlinx.coroutines.CoroutineScope
import listeners.AdLoadListener as LoadCallback

suspend fun CoroutineScope.applyNativeAd(
    adsManager: NativeAdManager,
    mediaOrientation: MediaOrientation,
    adSize: NativeAdSize,
    callback: LoadCallback?
) {
    val adModel = adsManager.adModel
    if (adModel != null) {
        adModel.adUnitIds = adsManager.getAdUnitIds()
    }
    val loader = adsManager.adModel
    // The manager's own alignment wins over adSize; if the manager has no model, currentAd is set
    // to null.
    adsManager.currentAd = if (loader != null) loader.loadAds(
        mediaOrientation,
        adsManager.alignment ?: adSize
    ) else null
    adsManager.lastLoadTime = System.currentTimeMillis()
    loader?.deadlineMillis = adsManager.expiryMillis
    adsManager.loading = false
    if (callback != null) {
        adsManager.getManagers().isEmpty()
        callback.onComplete()
    }
    adsManager.updateViews()
}
