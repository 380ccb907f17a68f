/*
 * Loads the native ad's first image as a bitmap through Glide and returns the result of
 * ContextHelper.blur on it, or null on any failure other than cancellation.
 */
package app.ads

import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.yield
import helpers.ContextHelper

class NativeAdImageLoader(
    private val context: Context,
    private val nativeAd: NativeAd
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        try {
            // Load using Glide
            val request = Glide.with(context).asBitmap()
                .load(nativeAd.images[0].uri)
                .submit()
            val bitmap = request.get()
            // get() blocks the thread until the load ends, and yield() then stops here if the
            // coroutine was cancelled in the meantime.
            yield()

            return ContextHelper.blur(context, bitmap)
        } catch (e: CancellationException) {
            // This catch comes first because the general Exception catch below would otherwise
            // swallow cancellation and return null.
            throw e
        } catch (e: Exception) {
            Log.e("AdsExtension", "bindAdView: ", e)
            return null
        }
    }
}
