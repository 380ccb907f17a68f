/*
 * Handles a slider tile's gesture from down to up. The value at down is kept, and a vertical move
 * beyond half the system touch slop starts a drag. From then on, each move sets the layout's value
 * and reports it. When the layout's listener is a ControlCallback, expand runs as the drag starts
 * and reset runs as it ends. An up without a drag is a tap. The touched view has to be a
 * ProgressLayout, or the cast fails.
 */
package app.progress;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.controlcenter2.ControlCallback;

/**
 * A slider tile's touches: a vertical drag sets its value (a drag of the whole height is 100) and
 * reports it; the panel holds still meanwhile. A tap runs `onTap`.
 */
public final class TouchListener implements View.OnTouchListener {
    public final Runnable onTap;
    public final int slop;
    public float downY;
    public int downProgress;
    public boolean dragging;

    public TouchListener(Context context, Runnable onTap) {
        this.onTap = onTap;
        // Halving the slop makes a drag start sooner, e.g. a slop of 16 px becomes 8.
        this.slop = ViewConfiguration.get(context).getScaledTouchSlop() / 2;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ProgressLayout layout = (ProgressLayout) view;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downProgress = layout.getProgress();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (!dragging && Math.abs(dy) > slop) {
                    dragging = true;
                    if (layout.progressListener instanceof ControlCallback) {
                        ((ControlCallback) layout.progressListener).expand();
                    }
                }
                // Before layout the height is 0, and dividing by it would give an infinite step,
                // so no value is set then.
                if (dragging && layout.getHeight() > 0) {
                    // Moving up raises the value. With height 400, 50 at down and the finger 100
                    // px higher (dy -100), the value is 50 - (-25) = 75, clamped to 0..100.
                    int value = Math.max(0, Math.min(100, downProgress - (int) (dy * 100 / layout.getHeight())));
                    layout.setProgress(value);
                    if (layout.progressListener != null) {
                        layout.progressListener.onValueChanged(layout, value);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    if (layout.progressListener instanceof ControlCallback) {
                        ((ControlCallback) layout.progressListener).reset();
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    onTap.run();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
