package app.nativead

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import util.Holder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** A native queue load that failed: the waiting request is answered and the load's coroutine resumes. */
internal class AdLoadFailureListenerHolder(
    private val owner: NativeBannerAdLoader,
    private val callback: Holder,
    private val result: Holder,
    private val adUnitId: String,
    private val continuation: Continuation<Unit>,
) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d("NativeBannerAd", "onAdFailedToLoad: $adUnitId " + error.message)
        result.value = null
        finishQueueLoad(owner, "ad_load_failed", callback)
        continuation.resume(Unit)
    }
}
