// Stand-in for the Facebook SDK's validation helper (not served): the stand-in SDK needs no
// initialisation, so the check passes.
package com.facebook.internal;

public final class J_2 {
    private J_2() {
    }

    public static void M() {
    }
}
