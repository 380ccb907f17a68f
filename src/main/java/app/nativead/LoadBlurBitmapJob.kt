/*
 * Loads a bitmap for the native ad on the IO dispatcher and stores the result, which may be null,
 * in the target.
 */
package app.nativead

import android.graphics.Bitmap
import app.ads.NativeAdImageLoader
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

internal class LoadBlurBitmapJob(
    private val nativeAd: NativeAd,
    private val owner: NativeBannerAdLoader,
    private val target: BlurBitmapTarget,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context: android.content.Context = owner.context
        val bitmap = withContext(Dispatchers.IO, NativeAdImageLoader(context, nativeAd)) as Bitmap?
        yield()
        target.blurBitmap = bitmap
    }
}
