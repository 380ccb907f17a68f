/*
 * Loads wallpapers through the view model's api while isLoading is raised, retrying up to three
 * times on socket timeouts.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.net.SocketTimeoutException

class FetchDataCoroutine(private val viewModel: ImageListViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Show loading
        viewModel.isLoading.value = true

        // Fetch data with retry
        var fetched = false
        val retryCount = 3
        var attempt = 0

        while (attempt < retryCount && !fetched) {
            try {
                val response = viewModel.api.fetchWallpapers()

                // fetched becomes true only if ApiResponseHandler returns normally on Default, so
                // its exceptions also count as failures.
                withContext(Dispatchers.Default) {

                    viewModel.ApiResponseHandler(response)
                    fetched = true

                }

            } catch (e: SocketTimeoutException) {
                // Each timeout spends one attempt; when attempt reaches 3, items are emptied and
                // the loop condition ends it.
                attempt++
                if (attempt == retryCount) {
                    viewModel.itemsState.update { emptyList() }
                }
            } catch (e: Exception) {
                // Any other exception empties items at once without retrying.
                viewModel.itemsState.update { emptyList() }
                break
            }
        }
        // Hide loading
        viewModel.isLoading.value = false
    }
}
