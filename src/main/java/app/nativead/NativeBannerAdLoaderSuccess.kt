package app.nativead

import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.zzbsu
import util.Holder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * A native queue load that filled: the ad joins the tail of the queue (result holds it), the
 * waiting request is answered, and the load's coroutine resumes.
 */
internal class NativeBannerAdLoaderSuccess(
    private val owner: NativeBannerAdLoader,
    private val result: Holder,
    private val callback: Holder,
    private val adUnitId: String,
    private val continuation: Continuation<Unit>,
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val data = NativeBannerData(nativeAd as zzbsu, System.currentTimeMillis())
        result.value = data
        owner.loadedAds.addLast(data)
        Log.d("NativeBannerAd", "loadAd: loaded $adUnitId " + owner.loadedAds.size)
        finishQueueLoad(owner, "ad_load_success", callback)
        continuation.resume(Unit)
    }
}

/** Ends a queue load either way: clears loading, logs the event and answers the waiting request once. */
internal fun finishQueueLoad(owner: NativeBannerAdLoader, event: String, callback: Holder) {
    owner.loading = false
    val analytics = app.storage.Analytics.newAdEvent()
    analytics.setAdFormat("native")
    analytics.setAdUnitId(owner.adUnitId)
    analytics.setPlacement("native_banner_" + owner.placement)
    analytics.setEventName(event)
    analytics.send(owner.context)
    val pending = callback.value as Runnable?
    callback.value = null
    pending?.run()
}
