/*
 * Adapts a one-argument suspend block into a scope-taking block that ignores the scope and passes
 * the captured value.
 */
package app.async

import kotlinx.coroutines.CoroutineScope

internal class UpdateDataLambda(private val value: Any?,
private val block: suspend (Any?) -> Any?) : suspend (CoroutineScope) -> Any? {

    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        return block.invoke(value)
    }

}
