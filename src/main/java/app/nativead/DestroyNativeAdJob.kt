/*
 * Tears down a shown full-screen native ad. It reports the result, destroys the ad and may request
 * a reload; after a 500 ms pause it destroys the ad view and removes its frame from the parent.
 */
package app.nativead

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import callback.ShowCallback
import com.tools.control.center.simplecontrol.ios26.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DestroyNativeAdJob(
    private val manager: NativeFullscreenAd,
    private val listener: ShowCallback,
    private val nativeAd: NativeAd,
    private val keepSpace: Boolean,
    private val parent: ViewGroup,
    private val keepVisible: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.onResult(true)
        nativeAd.destroy()
        // Cleared only if the manager still holds this same ad, so a newer ad is kept.
        if (manager.nativeAd == nativeAd) {
            manager.nativeAd = null
        }
        if (!TextUtils.isEmpty(manager.adUnitId) && keepSpace) {
            val adUnitId = manager.adUnitId
            manager.loadAd({ }, adUnitId!!)
        }
        manager.isShowing = false
        // The reference is cleared before the delay, so a show during those 500 ms finds no
        // previous layout to destroy.
        val frameLayout = manager.currentAdLayout
        manager.currentAdLayout = null
        delay(500L)
        if (frameLayout != null) {
            val nativeAdView: NativeAdView? = frameLayout.findViewById(R.id.nativeAdView)
            if (nativeAdView != null) {
                nativeAdView.destroy()
            }
        }
        parent.removeView(frameLayout)
        // keepVisible leaves the parent visible after its frame is removed.
        if (keepVisible) {
            return
        }
        parent.visibility = View.GONE
    }
}
