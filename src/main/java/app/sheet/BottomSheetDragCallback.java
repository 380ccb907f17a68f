/*
 * Drag-helper callback that lets a material bottom sheet move only vertically and settles it into
 * a state when released. The horizontal position is pinned to the child's current left, and the
 * vertical position goes through AdLogger.clamp with sheet.x() and getMinOffset(). Each new top is
 * passed to sheet.u. onReleased picks expanded (3), collapsed (4), hidden (5) or half-expanded (6)
 * and hands it to sheet.E. canCapture decides whether a touch may start dragging the child.
 */
package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import dragging.DragCallback;

import java.lang.ref.Reference;

import logging.AdLogger;

public final class BottomSheetDragCallback extends DragCallback {
    public final BottomSheetBehavior sheet;

    public BottomSheetDragCallback(BottomSheetBehavior sheet) {
        this.sheet = sheet;
    }

    @Override
    public final int clampLeft(View child, int left) {
        // Returning the current left cancels any horizontal movement.
        return child.getLeft();
    }

    @Override
    public final int clampTop(View child, int top) {
        BottomSheetBehavior sheet = this.sheet;
        return AdLogger.clamp(top, sheet.x(), getMinOffset());
    }

    @Override
    public final int getMinOffset() {
        BottomSheetBehavior sheet = this.sheet;
        return sheet.I ? sheet.T : sheet.G;
    }

    @Override
    public final void onDragStateChanged(int state) {
        // Only the start of a drag (ViewDragHelper state 1) is acted on, and only when sheet.K is
        // set.
        if (state == 1) {
            BottomSheetBehavior sheet = this.sheet;
            if (sheet.K) {
                sheet.C(1);
            }
        }
    }

    @Override
    public final void onPositionChanged(View changedView, int left, int top) {
        BottomSheetBehavior sheet = this.sheet;
        sheet.u(top);
    }

    // Picks the state to settle into from the release velocity and the current top.
    @Override
    public final void onReleased(View releasedChild, float xVel, float yVel) {
        int targetState;
        BottomSheetBehavior sheet = this.sheet;
        // An upward fling settles expanded. When sheet.b is false and the top is below sheet.E it
        // settles half-expanded instead; with E 500, a top of 600 gives 6 and a top of 400 gives
        // 3.
        if (yVel < 0.0f) {
            if (sheet.b) {
                targetState = 3;
            } else {
                int top = releasedChild.getTop();
                System.currentTimeMillis();
                if (top > sheet.E) {
                    targetState = 6;
                } else {
                    targetState = 3;
                }
            }
        } else if (sheet.I && sheet.D(releasedChild, yVel)) {
            // A mostly vertical downward fling faster than sheet.d hides the sheet; otherwise the
            // release position decides.
            if (Math.abs(xVel) < Math.abs(yVel) && yVel > sheet.d) {
                targetState = 5;
            } else if (releasedChild.getTop() <= (sheet.T + sheet.x()) / 2) {
                if (!sheet.b && Math.abs(releasedChild.getTop() - sheet.x()) >= Math.abs(releasedChild.getTop() - sheet.E)) {
                    targetState = 6;
                } else {
                    targetState = 3;
                }
            } else {
                targetState = 5;
            }
        } else if (yVel == 0.0f || Math.abs(xVel) > Math.abs(yVel)) {
            int top = releasedChild.getTop();
            if (sheet.b) {
                if (Math.abs(top - sheet.D) < Math.abs(top - sheet.G)) {
                    targetState = 3;
                } else {
                    targetState = 4;
                }
            } else {
                int i = sheet.E;
                if (top < i) {
                    // Here the top itself is compared with its distance to sheet.G. With G 1000, a
                    // top of 300 gives 300 < 700, so the sheet expands.
                    if (top < Math.abs(top - sheet.G)) {
                        targetState = 3;
                    } else {
                        targetState = 6;
                    }
                } else if (Math.abs(top - i) < Math.abs(top - sheet.G)) {
                    targetState = 6;
                } else {
                    targetState = 4;
                }
            }
        } else if (!sheet.b && Math.abs(releasedChild.getTop() - sheet.E) < Math.abs(releasedChild.getTop() - sheet.G)) {
            targetState = 6;
        } else {
            targetState = 4;
        }
        sheet.E(releasedChild, true, targetState);
    }

    @Override
    public final boolean canCapture(View child, int pointerId) {
        BottomSheetBehavior sheet = this.sheet;
        int i = sheet.L;
        if (i == 1) {
            return false;
        }
        if (sheet.a0) {
            return false;
        }
        // When sheet.L is 3 and the pointer matches sheet.Y, a scrolling child that can still
        // scroll up keeps the gesture.
        if (i == 3 && sheet.Y == pointerId) {
            Reference weakReference = sheet.V;
            View scrollingChild = weakReference != null ? (View) weakReference.get() : null;
            if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                return false;
            }
        }
        System.currentTimeMillis();
        Reference weakReference = sheet.U;
        // Capture succeeds only for the exact view in sheet.U's weak reference; a null or cleared
        // reference gives false.
        return weakReference != null && weakReference.get() == child;
    }
}
