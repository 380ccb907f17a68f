/*
 * Runs the given action after the owner's current load job finishes, or at once when there is no
 * load job.
 */
package app.nativead

import kotlinx.coroutines.CoroutineScope

internal class AwaitThenRunJob(
    private val owner: NativeBannerAdLoader,
    private val action: Runnable,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loadJob = owner.loadJob
        if (loadJob != null) {
            loadJob.join()
        }
        action.run()
    }
}
