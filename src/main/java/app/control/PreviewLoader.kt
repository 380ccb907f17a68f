/*
 * Starts the preview image load along one of two paths chosen by useRemoteImage. The remote path
 * hands a WallpaperDownloadTask to runOn with Dispatchers.IO, and that task reports to a
 * PreviewFileHandler and a PreviewActionHandler. The gallery path launches a GalleryImageSaver
 * through launchTask in scopeOf(activity) and stores state_wall = 4 in the app preferences.
 */
package app.control

import android.widget.LinearLayout
import com.tools.control.center.simplecontrol.ios26.screen.PreviewActivity
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs
import com.tools.control.center.simplecontrol.ios26.util.WallpaperDownloadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers as AppDispatchers
import taskutil.launchTask
import taskutil.runOn
import taskutil.scopeOf

class PreviewLoader(
    private val activity: PreviewActivity,
    unused: Any? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (activity.useRemoteImage) {
            val wallpaper = activity.wallpaper
            // If the wallpaper, its URL or its name is null, nothing starts.
            if (wallpaper != null && wallpaper.image_url != null && wallpaper.name != null) {
                val linearLayout = activity.binding.viewProfress as LinearLayout
                // 0 is View.VISIBLE, so the progress view shows while the download runs.
                linearLayout.visibility = 0
                val imageUrl = wallpaper.image_url
                val name = wallpaper.name
                val listener = PreviewFileHandler(activity, 0)
                val resultHandler = PreviewActionHandler(activity, 1)
                val dispatcher = AppDispatchers.IO
                val remoteImageCacher = WallpaperDownloadTask(activity, imageUrl, name, null, resultHandler, listener)
                runOn(dispatcher, remoteImageCacher)
                return
            }
            return
        } else {
            val sb = StringBuilder()
            sb.append("image_gallery")
            // The millisecond timestamp gives each call its own cache name, unless two calls fall
            // in the same millisecond.
            sb.append(System.currentTimeMillis())
            val cacheName = sb.toString()
            val dispatcher = scopeOf(activity)
            val resultHandler = GalleryImageSaver(activity, cacheName, null)
            launchTask(dispatcher, null, null, resultHandler, 3)
            AppPrefs.sharedPreferences(activity)
                .edit()
                .putInt("state_wall", 4)
                .apply()
            return
        }
    }
}
