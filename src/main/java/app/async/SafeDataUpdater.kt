/*
 * Applies a suspend transform to the shared data while holding the mutex and rejects the call once
 * the initializer flag is set. A changed result is written to the store before the shared
 * reference is replaced.
 */
package app.async

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class SafeDataUpdater<T>(
    private val lock: Mutex,
    private val initializer: Ref.BooleanRef,
    private val dataRef: Ref.ObjectRef<T>,
    private val store: FileStore<T>,
) {

    suspend fun updateData(transform: suspend (t: T) -> T): T =
        lock.withLock {
            if (initializer.element) {
                throw IllegalStateException(
                    "InitializerApi.updateData should not be called after initialization is complete.")
            }

            val newData = transform(dataRef.element)

            // Only persist when the transform actually changed the data.
            if (newData != dataRef.element) {
                // The write happens before the assignment, so if writeData throws, dataRef keeps
                // its old value.
                store.writeData(newData)
                dataRef.element = newData
            }
            dataRef.element
        }

}
