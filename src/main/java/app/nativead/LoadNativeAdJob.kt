/*
 * Requests one native ad for the given unit. It stays suspended until either the success handler
 * or the failure listener resumes the continuation that both of them receive.
 */
package app.nativead

import util.Holder as AdCallback
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.suspendCoroutine

internal class LoadNativeAdJob(
    private val owner: NativeBannerAdLoader,
    private val successCallback: AdCallback,
    private val failureCallback: AdCallback,
    private val adUnitId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The continuation must be resumed exactly once. If neither handler resumes it, the job
        // never ends, and a second resume throws.
        suspendCoroutine<Unit> { continuation ->
            val builder = AdLoader.Builder(owner.context, adUnitId)
            builder.withNativeAdOptions(NativeAdOptions.Builder().build())
            builder.forNativeAd(
                NativeBannerAdLoaderSuccess(
                    owner,
                    successCallback,
                    failureCallback,
                    adUnitId,
                    continuation
                )
            )
            builder.withAdListener(
                AdLoadFailureListenerHolder(owner, failureCallback, successCallback, adUnitId, continuation)
            )
            builder.build().loadAd(AdRequest.Builder().build())
        }
    }
}
