/*
 * Builds the item list: nine fixed entries made from 1 to 5, 10, 7, 8 and 9, in that order,
 * followed by launcher entries.
 */
package app.viewmodel

import com.tools.control.center.simplecontrol.ios26.model.ItemControl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemControlLoader(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> ArrayList<ItemControl> {
    override suspend operator fun invoke(scope: CoroutineScope): ArrayList<ItemControl> {
        val finalList2: ArrayList<ItemControl>
        finalList2 = ArrayList<ItemControl>()
        finalList2.add(ItemControl(1))
        finalList2.add(ItemControl(2))
        finalList2.add(ItemControl(3))
        finalList2.add(ItemControl(4))
        finalList2.add(ItemControl(5))
        finalList2.add(ItemControl(10))
        finalList2.add(ItemControl(7))
        finalList2.add(ItemControl(8))
        finalList2.add(ItemControl(9))

        // Launcher entries always follow the fixed ones; this suspends on IO until
        // LauncherAppsLoader, including its icon pass, returns.
        finalList2.addAll(
            withContext(Dispatchers.IO, LauncherAppsLoader(viewModel))
        )

        return finalList2
    }
}
