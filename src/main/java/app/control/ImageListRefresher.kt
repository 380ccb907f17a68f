package app.control

import com.tools.control.center.simplecontrol.ios26.screen.ImageListActivity
import coroutineutil.collectWith

class ImageListRefresher(
    private val activity: ImageListActivity
) {
    suspend operator fun invoke() {
        val vm = activity.viewModel.value
        val refreshing = vm.refreshing
        val updater = ImageListProgressUpdater(activity)
        // Each refreshing value is passed to ImageListProgressUpdater for as long as this
        // collection runs.
        collectWith(refreshing, updater)
    }
}
