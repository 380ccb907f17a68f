package app.controlcenter.position;

import android.content.Context;
import android.view.MotionEvent;

import app.pager.PagerLayout;
import app.transform.VerticalPageTransformer;

public final class VerticalViewPager extends PagerLayout {

    public boolean interceptDisabled = false;

    public VerticalViewPager(Context context) {
        super(context);
        VerticalPageTransformer transformer = new VerticalPageTransformer();
        // Pages must be laid out again when a transformer is set for the first time.
        boolean needsPopulate = pageTransformer == null;
        pageTransformer = transformer;
        setChildrenDrawingOrderEnabled(true);
        drawingOrder = 2;
        transformerLayerType = 2;
        if (needsPopulate) {
            populate();
        }
        // 2 is OVER_SCROLL_NEVER.
        setOverScrollMode(2);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        VerticalViewPager vp = this;
        // When disabled, every touch goes to the children.
        if (vp.interceptDisabled) return false;
        // Swap x and y so the horizontal paging logic reacts to vertical drags.
        event.setLocation(event.getY(), event.getX());
        boolean intercepted = super.onInterceptTouchEvent(event);
        // Swapping a second time restores the original coordinates for the caller.
        event.setLocation(event.getY(), event.getX());
        return intercepted;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // This is the same axis swap as interception, so paging follows vertical movement.
        event.setLocation(event.getY(), event.getX());
        return super.onTouchEvent(event);
    }
}
