package app.functional;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Function;

/**
 * Three-argument function that takes a coroutine scope before the two operands.
 */
public interface Combiner extends Function {
    Object combine(CoroutineScope coroutineScope, Object first, Object second);
}
