/*
 * Raises isLoading, builds the items on IO through ItemControlLoader and publishes them to
 * itemsState.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadingStateCoroutine(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {

        // Show loading
        viewModel.isLoading.value = true

        // isLoading is cleared only after itemsState holds the new list.
        viewModel.itemsState.value = withContext(Dispatchers.IO, ItemControlLoader(viewModel))

        // Update state
        viewModel.isLoading.value = false
    }
}
