/*
 * Keeps the screen's state in flows and starts loading as soon as it is created.
 */
package app.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.coroutines.CoroutineUtils
import com.tools.control.center.simplecontrol.ios26.model.ItemControl
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MainViewModel(application: Application) : AndroidViewModel(application) {

    var position = 0

    val isEnabled = MutableStateFlow(false)
    /**
     * Favorites are read once at construction; selectedState starts from a copy, so later edits to
     * items leave that initial list unchanged.
     */
    val items: ArrayList<ItemControl> = AppPrefs.getFavorites(getAppContext())
    val selectedState = MutableStateFlow<List<ItemControl>>(ArrayList(items))
    val itemsState = MutableStateFlow<List<ItemControl>>(emptyList())
    val errorState = MutableStateFlow("")
    @JvmField
    val isLoading = MutableStateFlow(false)

    init {
        // Runs after every field initializer above, which LoadingStateCoroutine needs because it
        // writes itemsState and isLoading and reads getAppContext.
        CoroutineUtils.viewModelScope(this).launch(block = LoadingStateCoroutine(this))
    }

    fun getAppContext(): Context = getApplication<Application>().applicationContext
}
