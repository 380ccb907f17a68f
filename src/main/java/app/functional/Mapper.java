package app.functional;

import kotlin.jvm.functions.Function1;

/**
 * Single-argument function over untyped values; as a Kotlin Function1, invoke hands on to map.
 */
public interface Mapper extends Function1 {
    Object map(Object input);

    @Override
    default Object invoke(Object input) {
        return map(input);
    }
}
