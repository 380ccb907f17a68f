package app.functional;

import kotlin.jvm.functions.Function0;

/**
 * Function of no arguments; as a Kotlin Function0, invoke hands on to get.
 */
public interface Supplier extends Function0 {
    Object get();

    @Override
    default Object invoke() {
        return get();
    }
}
