/*
 * A NestedScrollView whose scrolling setTouchDis can switch off, so that gestures then pass
 * straight to its children.
 */
package com.tools.control.center.simplecontrol.ios26.controlcenter.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class CustomScrollView extends NestedScrollView {
    public boolean touchEnabled = true;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false means the scroll view never takes over a gesture, so child views keep
        // receiving it.
        if (!touchEnabled) {
            // Disable touch event
            return false;
        }

        return super.onInterceptTouchEvent(ev);
    }

    public void setTouchDis(boolean enabled) {
        touchEnabled = enabled;
    }
}
