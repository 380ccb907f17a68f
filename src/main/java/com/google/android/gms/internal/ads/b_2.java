package com.google.android.gms.internal.ads;

/**
 * The app's small shared helpers under this name: w fails on a value no branch expects.
 */
public final class b_2 {
    private b_2() {
    }

    public static void w(Object value) {
        throw new IllegalStateException("Unexpected value: " + value);
    }
}
