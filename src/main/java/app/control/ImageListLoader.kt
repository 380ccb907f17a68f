package app.control

import com.tools.control.center.simplecontrol.ios26.screen.ImageListActivity
import coroutineutil.collectWith

class ImageListLoader(
    private val activity: ImageListActivity
) {
    suspend operator fun invoke() {
        val vm = activity.viewModel.value
        val items = vm.items
        val updater = ImageListUpdater(activity)
        // Each items emission is passed to ImageListUpdater for as long as this collection runs.
        collectWith(items, updater)
    }
}
