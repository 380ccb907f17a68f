package com.tools.control.center.simplecontrol.ios26.util

import android.content.Context
import app.control2.NetworkConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.File

/**
 * Downloads a server wallpaper into the app's files ("<name>.jpg"), then hands the file to
 * onSaved on the main thread; a failed download calls onError there instead.
 */
class WallpaperDownloadTask(
    private val context: Context,
    private val url: String,
    private val name: String,
    unused: Any?,
    private val onError: Function0<Any?>,
    private val onSaved: Function1<Any?, Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val file = File(context.filesDir, "$name.jpg")
        val saved = try {
            NetworkConfig.httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) throw java.io.IOException("HTTP ${response.code}")
                file.outputStream().use { body.byteStream().copyTo(it) }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        withContext(Dispatchers.Main) { if (saved) onSaved.invoke(file) else onError.invoke() }
    }
}
