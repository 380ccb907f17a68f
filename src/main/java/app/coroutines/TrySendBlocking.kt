/*
 * Calls d.d with e once, catching any throwable so that a failure comes back inside the returned
 * l_2 instead of being thrown.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope

class TrySendBlocking(
    @JvmField
    val d: SendChannel,
    @JvmField
    val e: Any?
) : suspend (CoroutineScope) -> l_2 {
    override suspend operator fun invoke(scope: CoroutineScope): l_2 {
        val result = runCatching { d.d(e) }
        // Unit on success, otherwise j_2 holding the cause
        return l_2(if (result.isFailure) j_2(result.exceptionOrNull()) else Unit)
    }
}
