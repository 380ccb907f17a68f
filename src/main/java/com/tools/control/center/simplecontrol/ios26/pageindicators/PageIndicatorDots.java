/*
 * Draws page dots inside a rounded pill centered over a quarter of the view width, showing a
 * sliding window of dots when there are more pages than slots. It also turns touches into page
 * selections. setTargetPosition sets the current page, moves the window and animates position,
 * which getActiveRect turns into a stretched rectangle for the active dot. onTouch maps the finger
 * to a slot using onDraw's geometry and either selects that page or posts delayed previous or next
 * page tasks at the window edges. Dragging outside the pill builds up an offset that a spring
 * returns to 0 on release.
 */
package com.tools.control.center.simplecontrol.ios26.pageindicators;

import animation.DampedSpringProperty;

import properties.PositionProperty;

import indicators.BasePageIndicator;
import indicators.PageTask;

import outline.PageOutlineProvider;

import pager.PageSelectionListener;

import androidx.core.content.ContextCompat;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AndroidRuntimeException;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.ranges.RangesKt;

import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import listeners.OnLayoutReadyAction;
import com.tools.control.center.simplecontrol.ios26.R;

public class PageIndicatorDots extends BasePageIndicator implements View.OnTouchListener {
    public static final PositionProperty positionProperty = new PositionProperty(float.class, "current_position", 11);
    /**
     * Shared by every instance. getActiveRect overwrites and returns this same object, so callers
     * must read it before any indicator calls getActiveRect again.
     */
    public static final RectF activeRect = new RectF();
    public static final DampedSpringProperty dampedSpringProperty = new DampedSpringProperty("background_damped", 2);

    public final Paint dotPaint;
    public final Paint backgroundPaint;
    /**
     * Fractional page position that the animator drives through positionProperty; getActiveRect
     * reads it to stretch the active dot between two slots.
     */
    public float position;
    public ObjectAnimator animator;
    public float targetPosition;
    public final float dotRadius;
    public final SpringAnimation springAnimation;
    public final float dotSpacing;
    /**
     * Integer part of the last target position. onDraw paints this dot in the active colour, and
     * onTouch skips touches that land on it.
     */
    public int currentPage;
    public boolean isRtl = false;
    public boolean backgroundHidden = false;
    /**
     * Horizontal pixel shift of the pill and its dots. It grows while the finger drags outside the
     * pill and resets to 0 once the finger is back inside.
     */
    public float dragOffset = 0;
    public Point lastTouchPoint = null;
    public final RectF backgroundRect = new RectF();
    /**
     * Page index of the leftmost drawn dot. onDraw and onTouch both start their slot count here,
     * so a touched slot maps to the same page that is drawn there.
     */
    public int firstVisibleIndex = 0;
    /**
     * Set while a previous or next page task is waiting on handler, so that further MOVE events do
     * not queue another one.
     */
    public boolean scrollPending = false;
    public int activeColor;
    public int inactiveColor;
    /**
     * The no-argument Handler binds to the constructing thread's looper, so the view must be
     * created on a looper thread.
     */
    public final Handler handler = new Handler();
    /**
     * These reused tasks are posted on handler, so any removeCallbacksAndMessages(null) call in
     * onTouch cancels a pending edge scroll.
     */
    public final PageTask nextPageTask = new PageTask(this, 1);
    public final PageTask previousPageTask = new PageTask(this, 2);

    public PageIndicatorDots(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.pageCount = 1;
        setWillNotDraw(false);
        isRtl = false;
        backgroundHidden = false;
        dragOffset = 0;
        lastTouchPoint = null;
        firstVisibleIndex = 0;
        scrollPending = false;

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.TRANSPARENT);

        float dimension = getResources().getDimension(R.dimen.page_dot_size);
        dotRadius = dimension / 2;
        // Spacing is three radii, so each slot in onDraw and onTouch is 2r plus half the spacing,
        // or 3.5r. For example, a 12 px dot gives r 6, spacing 18 and a slot of 21.
        dotSpacing = dotRadius * 3;
        setOutlineProvider(new PageOutlineProvider(this));
        activeColor = ContextCompat.getColor(context, R.color.dot_active);
        inactiveColor = ContextCompat.getColor(context, R.color.dot_inactive);
        // Only getActiveRect mirrors for RTL; onDraw and onTouch always lay the dots out left to
        // right.
        isRtl = getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        setOnTouchListener(this);

        springAnimation = new SpringAnimation(this, dampedSpringProperty);
        // The stretch springs back to 0, critically damped.
        SpringForce spring = new SpringForce(0f);
        spring.setStiffness(1500f);
        spring.setDampingRatio(1.0f);
        springAnimation.setSpring(spring);

    }

    /**
     * Static access to the private getActiveRect; the result is the shared activeRect.
     */
    public static RectF activeRectOf(PageIndicatorDots dots) {
        return dots.getActiveRect();
    }

    public void setInActiveColor(int color) {
        inactiveColor = color;
        invalidate();
    }

    public void setActiveColor(int activeColor) {
        this.activeColor = activeColor;
        invalidate();
    }


    public final void setTargetPosition(float position) {
        this.targetPosition = position;
        // The cast truncates the position, so a position of 3.7 makes page 3 current.
        int newPage = (int) position;
        currentPage = newPage;

        float width = getWidth() * 0.25f;
        // Number of slots that fit in the pill, clamped to between 1 and pageCount. For example,
        // an 800 px view gives a 200 px pill, and with r 10 each slot is 35 px, so 200/35 gives 5
        // dots.
        int visibleDots = RangesKt.coerceIn((int) (width / (dotRadius * 2 + (dotSpacing / 2))), 1, pageCount);

        // The window keeps one dot on each side of the current page where possible. For example,
        // with 10 pages, 5 dots and the window starting at 0, moving to page 4 hits the right-edge
        // case and sets the start to 4-5+2, or 1. That shows pages 1 to 5, with page 4 second from
        // the right.
        if (currentPage == 0) {
            firstVisibleIndex = 0;
        } else if (currentPage >= pageCount - 1) {
            firstVisibleIndex = pageCount - visibleDots;
        } else if (currentPage <= firstVisibleIndex) {
            firstVisibleIndex = currentPage - 1;
        } else if (currentPage >= firstVisibleIndex + visibleDots - 1) {
            firstVisibleIndex = currentPage - visibleDots + 2;
        }

        // A gap under 0.1 snaps position straight to the target, so no animator is started for it.
        if (Math.abs(position - this.position) < 0.1f) {
            this.position = this.targetPosition;
        }

        if (animator == null) {
            if (Float.compare(this.position, this.targetPosition) != 0) {
                // The animation moves only half a page toward the target. For example, going from
                // 2 toward 4 animates to 2.5, and a new animation starts only when no animator is
                // held.
                float animateTo = this.position > this.targetPosition ? this.position - 0.5f : this.position + 0.5f;
                animator = ObjectAnimator.ofFloat(this, positionProperty, animateTo);
                animator.addListener(new OnLayoutReadyAction(this));
                animator.setDuration(150);
                animator.start();
            }
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {

        final float width = getWidth() * 0.25f;
        final float rectWidth = (getWidth() - width) * 0.5f;
        final float backgroundLeft = rectWidth;
        final float backgroundRight = backgroundLeft + width;

        // With no selector, the touch is recorded for drag tracking but not consumed.
        if (pageSelector == null) {
            lastTouchPoint = new Point((int) event.getX(), (int) event.getY());
            return false;
        }

        // This condition holds only for ACTION_DOWN. A press outside the pill's horizontal band is
        // recorded and refused before any page is chosen.
        if ((event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) && event.getAction() == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacksAndMessages(null);
            scrollPending = false;
            boolean insideBackground = event.getX() >= backgroundLeft && event.getX() <= backgroundRight;
            if (!insideBackground) {
                lastTouchPoint = new Point((int) event.getX(), (int) event.getY());
                return false;
            }
        }

        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // This is posted through the view rather than through handler, so the handler clear a
            // few lines below does not cancel it.
            postDelayed(new PageTask(this, 0), 100L);
            if (dragOffset != 0) {
                // Spring the background back, starting from the current drag offset
                SpringAnimation spring = springAnimation;
                spring.cancel();
                spring.setStartValue(dragOffset);
                spring.start();
            }
            handler.removeCallbacksAndMessages(null);
            scrollPending = false;
        }

        int totalPages = pageCount;
        if (totalPages > 0) {
            float dotBaseSize = dotRadius * 2;
            float dotAreaParamResult = (dotSpacing / 2) + dotBaseSize;
            int visibleDots2 = RangesKt.coerceIn((int) (width / dotAreaParamResult), 1, totalPages);
            float paramResult = (getWidth() - width) * 0.5f;
            // This mirrors onDraw's start. The pill's left edge plus the drag offset plus one
            // spacing, centred by half the unused width, gives 342.5 for a 200 px pill at x 300
            // with 35 px slots.
            float dotsOrigin = paramResult + dragOffset + dotSpacing;
            float dotsWidth = visibleDots2 * dotAreaParamResult;
            float startX = dotsOrigin + (width - dotsWidth) / 2f;
            int visibleEnd = firstVisibleIndex + visibleDots2;

            float touchX = event.getX();
            // The slot number is the distance from startX divided by the slot width, plus the
            // window start. For example, a touch at x 420 gives (420-342.5)/35, or 2.21, which
            // truncates to slot 2.
            int index = (int) ((touchX - startX) / dotAreaParamResult) + firstVisibleIndex;
            int maxY = pageCount;
            // The index follows the same left-to-right slot order that onDraw uses.
            int index2 = index;

            if (index2 != currentPage) {
                int condition = 0;
                // When the window is narrower than the page count, a MOVE onto the first visible
                // slot or the last one, or past either, scrolls the window instead of selecting.
                if (visibleDots2 < pageCount && event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (index <= firstVisibleIndex || index > visibleEnd - 2) {
                        condition = 1;
                    }
                }
                if (condition == 0) {
                    handler.removeCallbacksAndMessages(null);
                    scrollPending = false;
                    // The index is clamped to the visible window, so a touch past either end of
                    // the row selects the nearest drawn dot.
                    int clampIndex = RangesKt.coerceIn(index, firstVisibleIndex, visibleEnd - 1);
                    int selectIndex = clampIndex;
                    ((PageSelectionListener) pageSelector).selectPage(selectIndex);
                } else if (!scrollPending) {
                    scrollPending = true;
                    handler.removeCallbacksAndMessages(null);
                    long delay = 100L;
                    PageTask taskToPost;
                    if (index <= firstVisibleIndex) {
                        taskToPost = previousPageTask;
                        // Landing on the edge slot or just one past it waits 300 ms. Landing
                        // further out waits 100 ms, so the window pages faster the further the
                        // finger goes.
                        if (index == firstVisibleIndex || index == firstVisibleIndex - 1) {
                            delay = 300L;
                        }
                    } else {
                        taskToPost = nextPageTask;
                        if (index == visibleEnd - 1 || index == visibleEnd) {
                            delay = 300L;
                        }
                    }
                    handler.postDelayed(taskToPost, delay);
                }
            }
        } else {
            ((PageSelectionListener) pageSelector).selectPage(0);
        }

        if (lastTouchPoint != null) {
            float x = event.getX() - lastTouchPoint.x;
            float rectWidth3 = (getWidth() - width) * 0.5f;
            // The offset grows only while the finger is outside the pill, adding 2% of each
            // horizontal move. A 50 px move adds 1 px; inside the pill the offset resets to 0.
            boolean inRange = event.getX() < rectWidth3 || event.getX() > (rectWidth3 + width);
            if (inRange) {
                float delta = x * 0.02f;
                dragOffset = delta + dragOffset;
            } else {
                dragOffset = 0;
            }
            postInvalidate();
        }
        // Updated on every consumed event, so the next move measures its delta from here.
        lastTouchPoint = new Point((int) event.getX(), (int) event.getY());
        return true;
    }

    private RectF getActiveRect() {
        float floor = (int) position;
        float frac = position - floor;

        float space = dotRadius;
        float step = dotSpacing;

        // This layout spreads all pageCount dots across the full view width at one spacing per
        // page, independent of the visible window that onDraw uses.
        float start = (getWidth() - pageCount * step + space) / 2;

        activeRect.top = getHeight() * .5f - dotRadius;
        activeRect.bottom = getHeight() * .5f + dotRadius;

        activeRect.left = start + (floor * step);
        activeRect.right = activeRect.left + 2 * dotRadius;

        // In the first half of a step the right edge stretches toward the next dot; in the second
        // half the left edge catches up. For example, with step 30, a position of 1.25 adds 15 to
        // the right edge, and 1.75 adds the full 30 to the right and moves the left edge by 15.
        if (frac < 0.5f) {
            activeRect.right += (2 * frac) * step;
        } else {
            activeRect.right += step;
            activeRect.left += (2 * (frac - 0.5f)) * step;
        }

        // RTL mirrors the left edge about the view width and keeps the stretched width unchanged.
        if (isRtl) {
            float w = activeRect.width();
            activeRect.right = getWidth() - activeRect.left;
            activeRect.left = activeRect.right - w;
        }
        return activeRect;

    }

    @Override
    public final void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        getWidth();
        float width = getWidth() * 0.25f;
        float backgroundLeft = (getWidth() - width) * 0.5f;
        float offset = dragOffset;
        float left = backgroundLeft + offset;
        if (!backgroundHidden) {
            boolean pulledRight = offset > 0.0f;
            // The pill stretches toward the drag by a quarter of the offset and shrinks vertically
            // by 8% of it. For example, an offset of -20 moves the pill 20 px left, widens its
            // left side by 5 more and insets top and bottom by 1.6.
            float stretchedLeft = (pulledRight ? 0.0f : offset * 0.25f) + left;
            float right = left + width + (pulledRight ? 0.25f * offset : 0.0f);
            float inset = Math.abs(offset * 0.08f);
            float bottom = getHeight() - inset;
            backgroundRect.set(stretchedLeft, inset, right, bottom);
            float cornerRadius = getHeight() * 0.5f;
            canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint);
            // The dots are clipped to the pill only while the background is shown; a hidden
            // background leaves them unclipped.
            canvas.clipRect(backgroundRect);
        }
        int totalPages = pageCount;
        if (totalPages > 0) {
            float centerY = getHeight() / 2.0f;
            float dotBaseSize = dotRadius * 2;
            float dotAreaParamResult = (dotSpacing / 2) + dotBaseSize;
            int visibleDots = RangesKt.coerceIn((int) (width / dotAreaParamResult), 1, totalPages);
            float padding = (width - (visibleDots * dotAreaParamResult)) / 2;
            float startX = left + dotSpacing + padding;
            int visibleEnd = firstVisibleIndex + visibleDots;
            for (int dotIndex = firstVisibleIndex; dotIndex < visibleEnd; dotIndex++) {
                dotPaint.setColor(dotIndex == currentPage ? activeColor : inactiveColor);
                // The end dots of the window are drawn at 70% size when more pages lie beyond
                // them; the dots for the very first and last pages stay full size.
                if ((dotIndex == firstVisibleIndex || dotIndex == visibleEnd - 1) && dotIndex != 0 && dotIndex != pageCount - 1) {
                    canvas.drawCircle(startX, centerY, dotRadius * 0.7f, dotPaint);
                } else {
                    canvas.drawCircle(startX, centerY, dotRadius, dotPaint);
                }
                startX += dotAreaParamResult;
            }
            canvas.translate(0f, 0f);
        }
        canvas.restoreToCount(saveCount);


    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            // Without an exact width, the view uses three radii per page plus two. For example, 5
            // pages with r 10 give 170 px, and the default height of 4r gives 40 px.
            width = (int) ((pageCount * 3 + 2) * dotRadius);
        }

        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            height = (int) (4 * dotRadius);
        }
        setMeasuredDimension(width, height);
    }


    @Override
    public void setActiveMarker(int i) {

    }
}
