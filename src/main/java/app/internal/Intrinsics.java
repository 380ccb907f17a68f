/*
 * Null checks, the uninitialized-property error and an equality test, each forwarded unchanged to
 * Kotlin's runtime Intrinsics; each pair of methods under two names does exactly the same thing.
 */
package app.internal;

/** Kotlin's null and equality checks under the names this code uses; each hands on to Kotlin's. */
public final class Intrinsics {
    /**
     * Static helpers only; the private constructor keeps the class from being instantiated.
     */
    private Intrinsics() {
    }

    /**
     * Throws Kotlin's null-parameter exception naming name when value is null; checkParam makes
     * the same call.
     */
    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParam(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void throwUninitialized(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    /**
     * Uses Kotlin's areEqual, which compares with equals rather than identity and treats two nulls
     * as equal.
     */
    public static boolean areSame(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
