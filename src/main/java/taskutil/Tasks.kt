package taskutil

import androidx.lifecycle.LifecycleOwner
import app.coroutines.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The coroutine scope of a screen's lifecycle. */
fun scopeOf(owner: LifecycleOwner): CoroutineScope = CoroutineUtils.getLifecycleScope(owner)

/** Runs a block on the given dispatcher and returns its result. */
suspend fun <T> runOn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

/** Launches a coroutine body written as a (scope, continuation) function; it runs to its end at once. */
fun launchTask(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<Any?, Any?, Any?>, mask: Int): Job =
    scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { block.invoke(this, null) }
