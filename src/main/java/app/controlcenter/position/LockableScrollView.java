/*
 * Horizontal scroll view whose interception of child touches can be switched on or off.
 */
package app.controlcenter.position;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public final class LockableScrollView extends HorizontalScrollView {
    public boolean touchEnabled;

    public LockableScrollView(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While touchEnabled is false, its default, touches pass straight to the children.
        return !this.touchEnabled ? false : super.onInterceptTouchEvent(event);
    }

    public void setTouchDis(boolean enabled) {
        touchEnabled = enabled;
    }
}
