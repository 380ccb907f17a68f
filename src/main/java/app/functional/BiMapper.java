package app.functional;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument function over untyped values; as a Kotlin Function2, invoke hands on to map.
 */
public interface BiMapper extends Function2<Object, Object, Object> {
    Object map(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return map(first, second);
    }
}
