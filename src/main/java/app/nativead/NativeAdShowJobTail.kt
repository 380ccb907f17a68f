/*
 * A coroutine body that shows 3, 2 and 1 on the skip text a second apart, then hides the text,
 * shows the skip image and enables the dismiss view, so closing is possible only after the
 * countdown.
 */
package app.nativead

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Counts the skip text down (3 s), then offers the skip image and enables closing. */
internal class NativeAdShowJobTail(
    private val activity: Activity,
    private val skipText: TextView,
    private val skipImage: ImageView,
    private val dismissView: View,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (second in 3 downTo 1) {
            skipText.text = second.toString()
            delay(1000L)
        }
        // The three delays suspend the body, so the activity may have begun finishing meanwhile;
        // its views are then left as they are.
        if (activity.isFinishing) {
            return
        }
        skipText.visibility = View.INVISIBLE
        skipImage.visibility = View.VISIBLE
        dismissView.isEnabled = true
    }
}
