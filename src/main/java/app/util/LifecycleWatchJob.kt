/*
 * Suspends the calling coroutine until the owner's lifecycle reports ON_DESTROY. The observer is
 * stored in the holder before it is added, so the code that launched this can remove it
 * afterwards; this class never removes it itself.
 */
package app.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/** Waits until the shown ad's activity is destroyed; the holder keeps the observer for cleanup. */
class LifecycleWatchJob(
    private val owner: LifecycleOwner,
    private val holder: Ref.ObjectRef<Any?>,
    private val onDestroyed: () -> Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        suspendCancellableCoroutine<Unit> { continuation ->
            val observer = object : androidx.lifecycle.LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    // The isActive check stops a second resume, which would throw, and skips a
                    // wait that was already cancelled.
                    if (event == Lifecycle.Event.ON_DESTROY && continuation.isActive) {
                        continuation.resume(Unit)
                    }
                }
            }
            holder.element = observer
            owner.lifecycle.addObserver(observer)
        }
    }
}

