/*
 * Asks LauncherApps for the calling user's activities in all packages, turns each into an
 * ItemControl built with 0, then runs AppIconLoader on Default before returning the list.
 */
package app.viewmodel

import android.content.Context
import android.content.pm.LauncherApps
import android.os.Process
import com.tools.control.center.simplecontrol.ios26.model.ItemControl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds an item for every launcher activity of the current user.
 */
class LauncherAppsLoader(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> List<ItemControl> {
    override suspend operator fun invoke(scope: CoroutineScope): List<ItemControl> {
        val apps = (viewModel.getAppContext().getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps)
            .getActivityList(null, Process.myUserHandle())
            .map { activityInfo ->
                ItemControl(0).apply {
                    className = activityInfo.componentName.className
                    pkg = activityInfo.componentName.packageName
                    // A missing label gives an empty title, so title is never null.
                    title = activityInfo.label?.toString() ?: ""
                    // Icons start empty; AppIconLoader receives these same objects before the list
                    // is returned.
                    itemIcon = null
                }
            }
        withContext(Dispatchers.Default, AppIconLoader(apps, viewModel))
        return apps
    }
}
