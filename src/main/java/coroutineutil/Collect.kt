package coroutineutil

import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Collects a flow, handing each value to a (value, continuation) function. */
suspend fun <T> collectWith(flow: Flow<T>, action: Function2<Any?, Any?, Any?>) {
    flow.collect { value -> suspendCoroutineUninterceptedOrReturn<Any?> { action.invoke(value, it) } }
}
