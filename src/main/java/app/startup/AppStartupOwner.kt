package app.startup

import app.viewmodel.MainViewModel
import com.tools.control.center.simplecontrol.ios26.model.ItemControl

/** A screen configured from the flows of its MainViewModel (lists, error text, loading). */
interface AppStartupOwner {
    fun provideState(): MainViewModel

    fun configure(items: List<ItemControl>, error: String, selected: List<ItemControl>)

    fun configure(isLoading: Boolean)
}
