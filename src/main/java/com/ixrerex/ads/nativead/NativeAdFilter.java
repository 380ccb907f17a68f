/*
 * Turns Kotlin predicates into java.util.function.Predicate so they can be passed to
 * Collection.removeIf, as NativeAdRepository.poll does. For types 0 to 4 it calls the wrapped
 * Function1 and unboxes its Boolean result. For any other type it checks whether a
 * BaseInterManager's screen begins with the tested string.
 */
package com.ixrerex.ads.nativead;

import ads.inter.BaseInterManager;

import java.util.function.Predicate;

public final class NativeAdFilter implements Predicate {
    public final int type;
    /**
     * A Function1 for types 0 to 4 and a BaseInterManager for any other type, so the cast in test
     * must match the type given to the constructor.
     */
    public final Object target;

    public NativeAdFilter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public boolean test(Object o) {
        switch (type) {
            case 0: {
                kotlin.jvm.functions.Function1 function = (kotlin.jvm.functions.Function1) target;
                return (Boolean) function.invoke(o);
            }
            case 1: {
                kotlin.jvm.functions.Function1 function = (kotlin.jvm.functions.Function1) target;
                return (Boolean) function.invoke(o);
            }
            case 2: {
                kotlin.jvm.functions.Function1 function = (kotlin.jvm.functions.Function1) target;
                return (Boolean) function.invoke(o);
            }
            case 3: {
                kotlin.jvm.functions.Function1 function = (kotlin.jvm.functions.Function1) target;
                return (Boolean) function.invoke(o);
            }
            case 4: {
                kotlin.jvm.functions.Function1 function = (kotlin.jvm.functions.Function1) target;
                return (Boolean) function.invoke(o);
            }
            default: {
                BaseInterManager manager = (BaseInterManager) target;
                // The tested value is the prefix: screen "home_main" tested against "home" gives
                // true, and the reverse does not.
                return manager.screen.startsWith((String) o);
            }
        }
    }
}
