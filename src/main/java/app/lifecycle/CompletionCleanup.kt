package app.lifecycle

import kotlin.jvm.internal.Ref

/** After the watch ends (destroyed or cancelled): removes the observer and cleans the ad up. */
class CompletionCleanup(
    private val holder: Ref.ObjectRef<Any?>,
    private val cleanup: () -> Any?,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        holder.element = null
        cleanup.invoke()
    }
}
