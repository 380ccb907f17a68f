/*
 * Loads Google Mobile Ads native ads for one or more ad unit ids and reports load events to
 * analytics. loadAds chooses between a direct load of a single unit and a sequential fallback
 * across several. Each attempt builds an AdLoader whose listeners share this model, one loaded-ad
 * holder and a wrapper around the suspended continuation. Remote config flags switch on the media
 * aspect ratio and the reload-tracking events.
 */
package com.ixrerex.ads.nativead

import adclick.AdClickListener
import adconfig.MediaOrientation
import adconfig.AdAlignment as NativeAdSize
import adlisteners.AdFailedToLoadListener
import android.content.Context
import android.util.Log
import androidx.core.os.bundleOf
import callbacks.Callback
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.HashSet
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.NativeAdLogger
import app.ads2.RemoteConfigHelper
import tracking.analytics

class NativeAdModel(
    @JvmField val context: Context,
    @JvmField var adUnitId: String,
    @JvmField var adUnitIds: List<String>
) {
    @JvmField var onError: Callback? = null
    @JvmField var onLoaded: Callback? = null

    /**
     * Set to Long.MAX_VALUE while a load is in progress; applyNativeAd later replaces it with the
     * manager's expiry.
     */
    @JvmField var deadlineMillis: Long = 0L
    /**
     * Hash codes of ads that logged load_success and have not yet logged an impression.
     */
    @JvmField val trackedAds = HashSet<Int>()

    /**
     * Does nothing unless the track_reload_native_resume flag is on. An "impressed" event is sent
     * only for an ad whose hash an earlier "load_success" stored, and that hash is removed first.
     * For example, load_success for ad A followed by two impressions of A logs just one impression
     * event.
     */
    fun trackReloadNative(name: String, nativeAd: NativeAd?) {
        if (RemoteConfigHelper.getInstance().getBoolean("track_reload_native_resume")) {
            if (name == "impressed" && (nativeAd == null || !trackedAds.contains(nativeAd.hashCode()))) {
                return
            }
            if (name == "impressed" && nativeAd != null) {
                trackedAds.remove(nativeAd.hashCode())
            }
            try {
                val bundle = bundleOf("action_name" to name)

                // Log to Firebase Analytics
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                firebaseAnalytics.logEvent("track_reload_native_resume", bundle)

                // Remember the loaded ad so its impression is tracked once
                if (name == "load_success" && nativeAd != null) {
                    trackedAds.add(nativeAd.hashCode())
                }

                NativeAdLogger.log("NativeAdModel") { "trackReloadNative: $adUnitId $bundle" }
            } catch (th: Exception) {
                Log.w("NativeAdModel", "trackReloadNative: ", th)
            }
        }
    }

    /**
     * With exactly one unit id it loads that id directly. With zero or several ids it goes through
     * loadFirstAd, which returns null for an empty list.
     */
    suspend fun loadAds(
        mediaOrientation: MediaOrientation,
        adSize: NativeAdSize
    ): AdsData? {
        return if (adUnitIds.size == 1) {
            loadAd(
                mediaOrientation,
                adSize,
                adUnitIds.single()
            )
        } else {
            loadFirstAd(
                mediaOrientation,
                adSize,
                adUnitIds
            )
        }
    }

    suspend fun loadAd(
        mediaOrientation: MediaOrientation,
        adSize: NativeAdSize,
        adUnitId: String
    ): AdsData? {
        val adLoaderBuilder = withContext(Dispatchers.IO) {
            AdLoader.Builder(context, adUnitId)
        }
        // The coroutine stays suspended until one of the listeners built below resumes the
        // continuation they are given.
        return suspendCoroutine { continuation ->
            this.deadlineMillis = Long.MAX_VALUE

            // The alignment's ordinal 0 or 1 becomes the AdChoices placement value; any other
            // ordinal throws inside the suspend block.
            val adChoicesPlacement = when (adSize.ordinal) {
                0 -> 0
                1 -> 1
                else -> throw NoWhenBranchMatchedException()
            }
            // The media aspect ratio stays 0 unless enable_media_aspect_ratio is on, in which case
            // NativeSlotOptions derives it from the orientation.
            var adViewMediaOrientation = 0
            if (RemoteConfigHelper.getInstance().getBoolean("enable_media_aspect_ratio")) {
                Log.i(
                    "NativeAdModel",
                    "load: " + NativeSlotOptions.mediaAspectRatio(mediaOrientation)
                )
                adViewMediaOrientation = NativeSlotOptions.mediaAspectRatio(mediaOrientation)
            }

            // A single mutable holder passed to both listeners, so they refer to the same ad.
            val loadedAd = Ref.ObjectRef<NativeAd>()
            val adListener = AdClickListener(continuation)

            // Configure ad request
            adLoaderBuilder.withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setAdChoicesPlacement(adChoicesPlacement)
                    .setMediaAspectRatio(adViewMediaOrientation)
                    .build()
            )

            // Set ad listeners
            adLoaderBuilder.forNativeAd(NativeAdLoadedListener(this, loadedAd, adListener, adUnitId))

            adLoaderBuilder.withAdListener(AdFailedToLoadListener(this, adListener, loadedAd))

            val adLoaderBuild = adLoaderBuilder.build()
            // ad_start_load is sent before the request is issued, with a zero value and an empty
            // extra.
            logEvent3("ad_start_load", 0.0, "")

            adLoaderBuild.loadAd(AdRequest.Builder().build())
        }
    }


    /**
     * Tries the units strictly one after another, each waiting for the previous load to finish.
     * For example, with ids [a, b, c], where a returns null and b returns data, it returns b's
     * data and never requests c.
     */
    suspend fun loadFirstAd(
        mediaOrientation: MediaOrientation,
        adSize: NativeAdSize,
        adUnitIdList: List<String>
    ): AdsData? {
        for (adUnitId in adUnitIdList) {
            val loadedAds = loadAd(mediaOrientation, adSize, adUnitId)
            if (loadedAds != null) {
                return loadedAds
            }
        }
        return null
    }

    /**
     * The event's ad unit comes from the model's own adUnitId field, even when called from loadAd,
     * whose parameter has the same name. The unit field is the first entry of adUnitIds, or empty
     * if the list is empty.
     */
    fun logEvent3(eventName: String, adValue: Double, adSize: String) {
        val event = analytics()
        event.setName(eventName)
        event.setAdUnitId(adUnitId)
        event.setValue(adValue)
        event.setExtra(adSize)
        event.setType("native")
        event.setUnit(adUnitIds.firstOrNull() ?: "")
        event.send(context)
    }

    companion object {
        @JvmStatic
        fun logSimpleEvent(adModel: NativeAdModel, eventName: String) {
            adModel.logEvent3(
                eventName = eventName,
                adValue = 0.0,
                adSize = ""
            )
        }
    }
}
