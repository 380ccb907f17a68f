/*
 * Sorts touches on the open panel into tap, long press and drag, and reports each one to its
 * GestureListener. ACTION_DOWN records the start point and schedules the long-press runnable. The
 * first move past twice the touch slop cancels that runnable, releases the pending tile and
 * reports onDrag once; after that, mostly vertical moves report onSlide. ACTION_UP reports a tap
 * only when there was neither a drag nor a long press, and shows the panel again after a drag.
 */
package gesture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.controlcenter2.ControlCenterView;

/**
 * Touches on the open panel, seen before its children get them: a tap (onTap), a long press
 * (onRelease: the tile under the finger expands or acts), and a drag (onDrag once, then onSlide).
 */
public final class GestureTouchHandler implements View.OnTouchListener {
    public final GestureListener listener;
    public final int slop;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public float downX;
    public float downY;
    public boolean moved;
    public boolean longPressed;
    public ControlCenterView panel;
    /**
     * Posted on each down. If it runs before the finger moves or lifts, the gesture becomes a long
     * press, and the later up reports no tap.
     */
    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            longPressed = true;
            if (panel != null && panel.pendingItemView != null) {
                panel.pendingItemView.onReleased();
            }
            listener.onRelease();
        }
    };

    public GestureTouchHandler(Context context, GestureListener listener) {
        this.listener = listener;
        // Twice the system slop, so a small finger jitter still counts as a tap or a long press.
        this.slop = ViewConfiguration.get(context).getScaledTouchSlop() * 2;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view instanceof ControlCenterView) {
            // Kept so the long-press runnable and the drag start can reach the panel's pending
            // tile.
            panel = (ControlCenterView) view;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                longPressed = false;
                handler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (!moved && (Math.abs(dx) > slop || Math.abs(dy) > slop)) {
                    moved = true;
                    handler.removeCallbacks(longPress);
                    if (panel != null && panel.pendingItemView != null) {
                        panel.pendingItemView.onReleased();
                    }
                    listener.onDrag(dy);
                }
                // Moves that are mostly horizontal are dropped once dragging; for example, dx=40
                // and dy=10 sends no onSlide.
                if (moved && Math.abs(dy) >= Math.abs(dx)) {
                    listener.onSlide(dy);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                handler.removeCallbacks(longPress);
                if (!moved && !longPressed) {
                    listener.onTap();
                } else if (moved && panel != null) {
                    panel.showPanel();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longPress);
                listener.onCancel();
                return true;
            default:
                return true;
        }
    }
}
