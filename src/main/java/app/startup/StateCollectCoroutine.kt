/*
 * Forwards each isLoading value to configure, cancelling an unfinished call when a newer value
 * arrives.
 */
package app.startup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class StateCollectCoroutine(private val owner: AppStartupOwner) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        owner.provideState().isLoading.collectLatest { owner.configure(it) }
    }
}
