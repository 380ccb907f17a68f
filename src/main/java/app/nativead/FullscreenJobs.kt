package app.nativead

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.google.android.gms.ads.nativead.NativeAd
import com.tools.control.center.simplecontrol.ios26.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** The asynchronous show's placeholder: a progress spinner added to the parent meanwhile. */
internal class CreatePlaceholderViewJob(
    private val activity: Activity,
    private val parent: ViewGroup,
) : suspend (CoroutineScope) -> View {
    override suspend fun invoke(scope: CoroutineScope): View = withContext(Dispatchers.Main) {
        val spinner = ProgressBar(activity)
        parent.addView(spinner, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        spinner
    }
}

/** The asynchronous show's minimum placeholder time. */
internal class ShowDelayJob : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(300L)
    }
}

/** Inflates the full-screen ad layout off the main thread. */
internal class InflateAdLayoutJob(
    private val activity: Activity,
    private val parent: ViewGroup,
) : suspend (CoroutineScope) -> FrameLayout {
    override suspend fun invoke(scope: CoroutineScope): FrameLayout =
        activity.layoutInflater.inflate(R.layout.layout_nativead_full, parent, false) as FrameLayout
}

/** A loaded ad that stays unshown for an hour is dropped, so the next show loads a fresh one. */
internal class LoadedAdWatchJob(
    private val manager: NativeFullscreenAd,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val ad = manager.nativeAd
        delay(3600000L)
        if (manager.nativeAd === ad && !manager.isShowing) {
            ad?.destroy()
            manager.nativeAd = null
        }
    }
}

/** Prepares the blurred backdrop of a loaded ad from its first image. */
internal class NativeAdPrepareJob(
    private val nativeAd: NativeAd,
    private val manager: NativeFullscreenAd,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.blurJob = kotlin.coroutines.coroutineContext[kotlinx.coroutines.Job]
        manager.blurBitmap = null
        val image = nativeAd.images.firstOrNull()?.drawable ?: return
        manager.blurBitmap = withContext(Dispatchers.Default) {
            val bitmap = android.graphics.Bitmap.createBitmap(
                maxOf(1, image.intrinsicWidth), maxOf(1, image.intrinsicHeight),
                android.graphics.Bitmap.Config.ARGB_8888
            )
            val canvas = android.graphics.Canvas(bitmap)
            image.setBounds(0, 0, canvas.width, canvas.height)
            image.draw(canvas)
            logging.AdLogger.blurBitmap(bitmap)
        }
    }
}

