package app.viewmodel

import androidx.lifecycle.ViewModel
import app.control2.NetworkConfig
import app.coroutines.CoroutineUtils
import app.control2.WallpaperApi
import com.tools.control.center.simplecontrol.ios26.model.ApiResponse
import com.tools.control.center.simplecontrol.ios26.model.WallpaperResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The wallpaper list's state: the server's list (items, once fetched) and whether a fetch runs
 * (refreshing). The fetch starts when the view model is made.
 */
class ImageListViewModel : ViewModel() {
    val api: WallpaperApi = NetworkConfig.apiLazy.value as WallpaperApi

    /** null until the first answer; an empty list means the fetch failed. */
    val itemsState = MutableStateFlow<List<WallpaperResponse>?>(null)
    val items: Flow<List<WallpaperResponse>> = itemsState.filterNotNull()

    val isLoading = MutableStateFlow(false)
    val refreshing: Flow<Boolean> = isLoading

    init {
        CoroutineUtils.viewModelScope(this).launch(block = FetchDataCoroutine(this))
    }

    /** Publishes the server's list. */
    fun ApiResponseHandler(response: ApiResponse<List<WallpaperResponse>>) {
        itemsState.value = response.data ?: emptyList()
    }
}
