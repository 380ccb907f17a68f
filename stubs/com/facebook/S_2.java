// Stand-in for a Facebook SDK feature gate (not served): there are no feature settings to load,
// and every gated feature is off.
package com.facebook;

public final class S_2 {
    public static final S_2 a = new S_2();
    public static final S_2 g = a;

    /** Loads the feature settings. */
    public void d() {
    }

    /** Whether the feature is on. */
    public boolean a() {
        return false;
    }
}
