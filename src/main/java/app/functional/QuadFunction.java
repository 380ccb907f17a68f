/*
 * Kotlin Function type that takes four untyped arguments and returns one untyped result.
 */
package app.functional;

import kotlin.Function;

public interface QuadFunction extends Function {
    Object apply(Object first, Object second, Object third, Object fourth);
}
