/*
 * Combines the owner's items, error and selected flows and passes each newest triple to configure.
 */
package app.startup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class ConfigLoadCoroutine(private val owner: AppStartupOwner) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val state = owner.provideState()
        // combine waits until all three flows have emitted, and collectLatest cancels a configure
        // call still running when any flow changes; this suspends while collection lasts.
        combine(state.itemsState, state.errorState, state.selectedState) { first, second, third ->
            Triple(first, second, third)
        }
            .collectLatest { (first, second, third) ->
                owner.configure(first, second, third)
            }
    }
}
