package com.google.android.gms.internal.ads;

/**
 * The app's small shared helpers under this name: c reads a view's state, w fails on a value no
 * branch expects.
 */
public final class b_2 {
    private b_2() {
    }

    /** A view's state: 0 shown, 1 gone, 2 invisible (hidden or fully transparent). */
    public static int c(android.view.View view) {
        if (view.getVisibility() == android.view.View.GONE) {
            return 1;
        }
        return view.getVisibility() == android.view.View.INVISIBLE || view.getAlpha() == 0.0f ? 2 : 0;
    }

    public static void w(Object value) {
        throw new IllegalStateException("Unexpected value: " + value);
    }
}
