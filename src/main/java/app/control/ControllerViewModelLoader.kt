package app.control

import com.tools.control.center.simplecontrol.ios26.screen.ControllerActivity
import coroutineutil.collectWith

class ControllerViewModelLoader(
    private val activity: ControllerActivity
) {
    public suspend operator fun invoke() {
        val adLoadingFlow = activity.addControlViewModel.isLoading
        val listener = AdLoadSuccessListener(activity)
        // Each isLoading value is passed to AdLoadSuccessListener for as long as this collection
        // runs.
        collectWith(adLoadingFlow, listener)
    }
}
