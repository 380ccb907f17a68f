/*
 * Passes the isLoading flow of the activity's addControlViewModel to collectWith, with a
 * PreviewToggler for the same activity, and stays suspended for as long as that call runs.
 */
package app.control

import com.tools.control.center.simplecontrol.ios26.screen.ControllerActivity
import coroutineutil.collectWith
import kotlinx.coroutines.CoroutineScope

class ControllerViewModelLoader(
    private val activity: ControllerActivity,
    unused: Any? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val adLoadingFlow = activity.addControlViewModel.isLoading
        val listener = PreviewToggler(activity, null)
        collectWith(adLoadingFlow, listener)
    }
}
