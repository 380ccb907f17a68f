// Stand-in for the Facebook SDK's settings holder (not served): the login request code and the
// SDK's background executor.
package com.facebook;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class w_2 {
    /** Request code of the login activity result. */
    public static int i = 0xface;
    private static Executor executor;

    private w_2() {
    }

    /** The executor for the SDK's background work. */
    public static synchronized Executor c() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }
}
