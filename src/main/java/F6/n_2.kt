package F6

import kotlinx.coroutines.CoroutineScope as y_2

class n_2(
    @JvmField
    val d: v_2,
    @JvmField
    val e: Any?
) : suspend (y_2) -> l_2 {
    override suspend operator fun invoke(scope: y_2): l_2 {
        // Whatever d.d throws, cancellation included, is caught rather than rethrown.
        val result = runCatching { d.d(e) }
        // Unit on success, otherwise j_2 holding the cause
        return l_2(if (result.isFailure) j_2(result.exceptionOrNull()) else Unit)
    }
}
