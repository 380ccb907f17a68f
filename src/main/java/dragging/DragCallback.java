package dragging;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/** A drag helper callback under shorter names. */
public abstract class DragCallback extends ViewDragHelper.Callback {
    public abstract int clampLeft(View child, int left);

    public abstract int clampTop(View child, int top);

    public abstract int getMinOffset();

    public abstract void onDragStateChanged(int state);

    public abstract void onPositionChanged(View changedView, int left, int top);

    public abstract void onReleased(View releasedChild, float xVel, float yVel);

    public abstract boolean canCapture(View child, int pointerId);

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        return clampLeft(child, left);
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        return clampTop(child, top);
    }

    @Override
    public int getViewVerticalDragRange(View child) {
        return getMinOffset();
    }

    @Override
    public void onViewDragStateChanged(int state) {
        onDragStateChanged(state);
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        onPositionChanged(changedView, left, top);
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        onReleased(releasedChild, xvel, yvel);
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return canCapture(child, pointerId);
    }
}
