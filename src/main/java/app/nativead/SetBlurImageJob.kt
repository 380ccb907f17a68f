/*
 * Puts the manager's blur bitmap into the image view. When no bitmap is ready yet, it first waits
 * for the blur job.
 */
package app.nativead

import android.app.Activity
import android.util.Log
import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope

internal class SetBlurImageJob(
    private val manager: NativeFullscreenAd,
    private val activity: Activity,
    private val imageView: ImageView,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (manager.blurBitmap == null) {
            manager.blurJob?.join()
        }
        // Checked again because the blur job may be absent or may finish without a bitmap.
        if (manager.blurBitmap == null) {
            return
        }
        // A finishing or destroyed activity gets no image, and any failure while setting it is
        // only logged.
        if (!activity.isDestroyed && !activity.isFinishing) {
            try {
                imageView.setImageBitmap(manager.blurBitmap)
            } catch (e: Exception) {
                Log.w("NativeFullScreenAd", "bindAdView: set blur", e)
            }
        }
    }
}
