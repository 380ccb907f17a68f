/*
 * Sets each item's icon entry in list order, using the package manager of the view model's app
 * context.
 */
package app.viewmodel

import com.tools.control.center.simplecontrol.ios26.model.ItemControl
import com.tools.control.center.simplecontrol.ios26.model.ItemIcon
import kotlinx.coroutines.CoroutineScope

/** Gives each launcher-app item its icon entry (label and launcher icon from the package manager). */
class AppIconLoader(private val apps: List<ItemControl>, private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val packageManager = viewModel.getAppContext().packageManager
        for (app in apps) {
            // A failed lookup, such as for an uninstalled package, leaves the icon null instead of
            // ending the loop.
            val icon = try {
                packageManager.getApplicationIcon(app.pkg)
            } catch (e: Exception) {
                null
            }
            // The label is the item's own title, not one read from the package manager.
            app.itemIcon = ItemIcon(app.pkg, app.className, app.title, icon)
        }
    }
}
