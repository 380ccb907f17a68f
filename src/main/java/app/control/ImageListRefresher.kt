/*
 * Passes the refreshing flow of the activity's view model to collectWith, with an
 * ImageListProgressUpdater for the same activity as the listener, and stays suspended for as long
 * as that call runs.
 */
package app.control

import com.tools.control.center.simplecontrol.ios26.screen.ImageListActivity
import coroutineutil.collectWith
import kotlinx.coroutines.CoroutineScope

class ImageListRefresher(
    private val activity: ImageListActivity,
    unused: Any? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val vm = activity.viewModel.value
        val refreshing = vm.refreshing
        val updater = ImageListProgressUpdater(activity, null)
        collectWith(refreshing, updater)
    }
}
