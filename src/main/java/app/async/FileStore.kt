package app.async

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * Data kept in one file, written whole through a temporary file. Only one store may be active per
 * file: the file is claimed on first use (SwitchLambda kind 0) and freed when the store closes
 * (CallbackLambda case 0).
 */
class FileStore<T>(
    private val fileProducer: () -> File,
    private val writer: (T, OutputStream) -> Unit,
) {
    @JvmField
    val state = MutableStateFlow<NodeState>(InitialState.INSTANCE)

    val file: File by lazy { SwitchLambda(this, 0).invoke() as File }

    fun produceFile(): File = fileProducer()

    suspend fun writeData(newData: T) =
        withContext(Dispatchers.IO) {
            file.parentFile?.mkdirs()
            val scratch = File(file.path + ".tmp")
            FileOutputStream(scratch).use { stream ->
                writer(newData, stream)
                stream.fd.sync()
            }
            if (!scratch.renameTo(file)) {
                throw IOException("Unable to rename $scratch to $file.")
            }
        }

    companion object {
        @JvmField
        val activeFiles = mutableSetOf<String>()

        @JvmField
        val activeFilesLock = Any()
    }
}
