package com.ixrerex.ads.nativead;

import ads.inter.BaseInterManager;
import inter.InterManager;

import java.util.function.Predicate;

/**
 * Types 0 to 4 all call the wrapped s6.l_2 and cast its result to Boolean, so that result must be
 * a non-null Boolean. Other types treat target as an InterManager.
 */
public final class NativeAdFilter implements Predicate {
    public final int type;
    public final Object target;

    public NativeAdFilter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public boolean test(Object o) {
        switch (type) {
            case 0: {
                s6.l_2 function = (s6.l_2) target;
                return (Boolean) function.c(o);
            }
            case 1: {
                s6.l_2 function = (s6.l_2) target;
                return (Boolean) function.c(o);
            }
            case 2: {
                s6.l_2 function = (s6.l_2) target;
                return (Boolean) function.c(o);
            }
            case 3: {
                s6.l_2 function = (s6.l_2) target;
                return (Boolean) function.c(o);
            }
            case 4: {
                s6.l_2 function = (s6.l_2) target;
                return (Boolean) function.c(o);
            }
            default: {
                BaseInterManager manager = (InterManager) target;
                // The tested string is used as a prefix: this is true when the manager's screen
                // starts with it.
                return manager.screen.startsWith((String) o);
            }
        }
    }
}
