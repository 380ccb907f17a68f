// Stand-in for Material BottomSheetBehavior (the material resources do not compile with Debian aapt): its state and offsets, settling without animation.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A bottom sheet's state. States: 1 dragging, 3 expanded, 4 collapsed, 5 hidden, 6 half expanded.
 * Offsets are the sheet's top in its parent.
 */
public class BottomSheetBehavior {
    /** Fits the sheet to its content, with no half-expanded state. */
    public boolean b = true;
    /** The fling speed that hides the sheet. */
    public int d = 8000;
    /** The peek height. */
    public int e;
    /** The expanded, half-expanded and collapsed offsets. */
    public int D;
    public int E;
    public int G;
    public boolean I;
    public boolean J;
    public boolean K = true;
    public int L = 4;
    public int T;
    public WeakReference<View> U;
    public WeakReference<View> V;
    public int Y = -1;
    public boolean a0;
    /** The last top offset the sheet slid to. */
    public int slideOffset;

    /** The expanded offset. */
    public int x() {
        return D;
    }

    public void C(int state) {
        L = state;
    }

    public void u(int top) {
        slideOffset = top;
    }

    /** Whether a release at this speed hides the sheet. */
    public boolean D(View child, float yVelocity) {
        if (J) {
            return true;
        }
        if (child.getTop() < G) {
            return false;
        }
        float newTop = child.getTop() + yVelocity * 0.1f;
        return Math.abs(newTop - G) / (float) Math.max(e, 1) > 0.5f;
    }

    /** Moves the sheet to the offset of state (without animation here) and enters that state. */
    public void E(View child, boolean settle, int state) {
        int top = state == 3 ? x() : state == 6 ? E : state == 5 ? T : G;
        child.offsetTopAndBottom(top - child.getTop());
        u(top);
        C(state);
    }
}
