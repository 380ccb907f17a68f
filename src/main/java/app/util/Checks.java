/*
 * Lets Java code run Kotlin's runtime checks. The null checks throw on null with the given name in
 * the message, areEqual is null-safe, and throwUninitialized always throws.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null and equality checks under the names this code uses; each hands on to Intrinsics. */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullParam(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * This is the same check as checkNotNullParam under a second name.
     */
    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
