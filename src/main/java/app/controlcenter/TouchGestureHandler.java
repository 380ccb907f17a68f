package app.controlcenter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the edge handle (listener: the overlay's GestureActions) or on the first-run tooltip
 * (listener: its ControlDispatcher), read by a GestureDetector whose PanelGestureListener calls the
 * listener. A drag released without a fling opens the panel when it went far enough, else closes it.
 */
public final class TouchGestureHandler implements View.OnTouchListener {
    public final Object listener;
    public final Object actionTarget;
    public final GestureDetector detector;
    public Object axis;
    public int edgeWidth;
    public boolean isScrolling;
    public float offsetX;
    public float offsetY;
    public float lastDelta;
    public float lastRawX;
    public float lastRawY;
    public boolean scheduled;
    public boolean armed;
    public float scrollOffset;
    public float threshold;
    public View view;

    public TouchGestureHandler(Context context, Object listener) {
        this.listener = listener;
        this.actionTarget = listener;
        boolean edge = listener instanceof GestureCallback;
        this.axis = edge ? SwipeAxis.NULL : ScrollAxis.NULL;
        this.edgeWidth = context.getResources().getDisplayMetrics().widthPixels / 6;
        this.threshold = this.edgeWidth;
        this.detector = new GestureDetector(context, new PanelGestureListener(this, edge ? 1 : 0));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.view = v;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                offsetX = 0.0f;
                offsetY = 0.0f;
                lastDelta = 0.0f;
                break;
            case MotionEvent.ACTION_MOVE:
                offsetX = event.getRawX() - lastRawX;
                offsetY = event.getRawY() - lastRawY;
                break;
            default:
                break;
        }
        lastRawX = event.getRawX();
        lastRawY = event.getRawY();
        boolean handled = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && listener instanceof GestureCallback) {
            GestureCallback callback = (GestureCallback) listener;
            callback.saveViewLocation();
            // A fling clears isScrolling; a drag that ends slowly is settled here.
            if (isScrolling) {
                isScrolling = false;
                if (Math.abs(lastDelta) >= threshold) {
                    callback.onGestureEnd();
                } else {
                    callback.fadeOutOverlay();
                }
            }
        }
        return handled || action == MotionEvent.ACTION_DOWN;
    }
}
