/*
 * Passes the items flow of the activity's view model to collectWith, with an ImageListUpdater for
 * the same activity, and stays suspended for as long as that call runs.
 */
package app.control

import com.tools.control.center.simplecontrol.ios26.screen.ImageListActivity
import coroutineutil.collectWith
import kotlinx.coroutines.CoroutineScope

class ImageListLoader(
    private val activity: ImageListActivity,
    unused: Any? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val vm = activity.viewModel.value
        val items = vm.items
        val updater = ImageListUpdater(activity, null)
        collectWith(items, updater)
    }
}
