/*
 * Runs one of three timed jobs from a single Runnable, chosen by mode. Mode 0 animates a
 * BlurBitmapTarget: it reposts itself every 10 ms and redraws a circle over the target's bitmap,
 * growing and then shrinking it. Mode 1 and every other mode treat the target as a
 * TouchGestureHandler and act on the first run, then repost once for 250 ms later. Each branch
 * casts the target without a check, so the target must match its mode. The gesture modes share the
 * handler's scheduled flag: the first run sets it, so the reposted run takes the other path.
 */
package control.tile;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.controlcenter.ControlCenterOverlay;
import app.controlcenter.PanelTouchListener;
import app.controlcenter.ScrollAxis;
import app.controlcenter.SwipeAxis;
import app.controlcenter.SwipeListener;
import app.controlcenter.TouchGestureHandler;
import app.controlcenter.position.ControlDispatcher;
import app.controlcenter.position.TooltipLayout;
import com.tools.control.center.simplecontrol.ios26.R;

public final class AnimationTicker implements Runnable {
    /**
     * 0 selects the circle animation, 1 the pager gesture, and any other value the swipe
     * dispatcher.
     */
    public final int mode;
    public final Object target;

    public AnimationTicker(final Object obj, final int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.mode) {
            case 0: {
                BlurBitmapTarget blurBitmapTarget = (BlurBitmapTarget) obj;

                // The repost happens first on every tick, so the loop stops only through the
                // removeCallbacks call below, which also drops the post just queued.
                blurBitmapTarget.host.postDelayed(this, 10L);
                if (blurBitmapTarget.expanding) {
                    blurBitmapTarget.radius += 8;

                    double radius2 = (double) blurBitmapTarget.radius;
                    double imgWidth = (double) blurBitmapTarget.source.getWidth();

                    // Growth stops once the radius reaches half the bitmap width times the square
                    // root of two. For width 100 the limit is about 70.7, and the radius steps 8,
                    // 16, … 72. So on the ninth tick the on or off bitmap chosen by checked is
                    // swapped in and shrinking begins.
                    if (radius2 >= (Math.sqrt(2.0) * imgWidth) / 2.0) {
                        blurBitmapTarget.expanding = false;
                        blurBitmapTarget.source = blurBitmapTarget.loadBitmap(blurBitmapTarget.checked ? R.drawable.ic_dnd_on : R.drawable.ic_dnd_off);
                    }
                } else {
                    // Shrinking mirrors growth: from 72 it takes nine steps of 8 to reach 0, and
                    // then pending posts of this runnable are removed.
                    blurBitmapTarget.radius -= 8;
                    if (blurBitmapTarget.radius <= 0) {
                        blurBitmapTarget.host.removeCallbacks(this);
                    }
                }

                // Each tick allocates a fresh bitmap with the source's size and config and
                // publishes it as blurred before drawing into it.
                Bitmap createBitmap = Bitmap.createBitmap(
                    blurBitmapTarget.source.getWidth(),
                    blurBitmapTarget.source.getHeight(),
                    blurBitmapTarget.source.getConfig()
                );
                blurBitmapTarget.blurred = createBitmap;
                Canvas canvas = new Canvas(createBitmap);
                canvas.drawBitmap(blurBitmapTarget.source, 0.0f, 0.0f, null);

                // At radius 0 no circle is drawn, so the last frame after shrinking shows the
                // newly loaded source alone.
                if (blurBitmapTarget.radius > 0) {
                    // The circle's centre moves in from the top-right corner to (width − radius,
                    // radius), while its own radius stays at three quarters of the width. For
                    // width 100 and radius 40 that is centre (60, 40) with radius 75.
                    float x = (float) (blurBitmapTarget.source.getWidth() - blurBitmapTarget.radius);
                    float y = (float) blurBitmapTarget.radius;
                    float size = ((float) blurBitmapTarget.source.getWidth() * 9.0f) / 12.0f;

                    canvas.drawCircle(x, y, size, blurBitmapTarget.paint);
                }
                blurBitmapTarget.invalidate();
                return;
            }
            case 1: {
                TouchGestureHandler TouchGestureHandler = (TouchGestureHandler) obj;

                // Only the first run in this mode does work. It marks the handler scheduled and
                // reposts itself after 250 ms. When the handler is armed on the vertical axis with
                // an offset below minus threshold, it also moves the pager to item 1 with smooth
                // scrolling and hides the tooltip. The reposted run finds scheduled set and
                // returns.
                if (!TouchGestureHandler.scheduled) {
                    TouchGestureHandler.scheduled = true;
                    TouchGestureHandler.view.postDelayed(this, 250L);

                    if (TouchGestureHandler.armed) {
                        if ((ScrollAxis) TouchGestureHandler.axis == ScrollAxis.VERTICAL) {
                            if (TouchGestureHandler.scrollOffset < (-TouchGestureHandler.threshold)) {
                                // A null dispatcher or a null tooltip helper skips the page
                                // switch.
                                ControlDispatcher dispatcher = (ControlDispatcher) TouchGestureHandler.actionTarget;
                                if (dispatcher != null) {
                                    PanelTouchListener panelTouchListener = ((TooltipLayout) dispatcher.target).tooltipHelper;
                                    if (panelTouchListener != null) {
                                        ControlCenterOverlay controlCenterOverlay = panelTouchListener.panel;
                                        controlCenterOverlay.controlPanelView.pager.setCurrentItem(1, true);
                                        controlCenterOverlay.hideTooltip();
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
                return;
            }
            default: {
                TouchGestureHandler wheelTouchListener = (TouchGestureHandler) obj;
                boolean scheduled = wheelTouchListener.scheduled;
                Object actionTarget = wheelTouchListener.actionTarget;

                // The first run dispatches the gesture and reposts itself; the run 250 ms later
                // sees scheduled set and reports onSettled instead.
                if (!scheduled) {
                    wheelTouchListener.scheduled = true;
                    wheelTouchListener.view.postDelayed(this, 250L);

                    // An unarmed handler dispatches nothing on the first run but still gets the
                    // delayed settle call.
                    if (wheelTouchListener.armed) {
                        SwipeAxis axis = (SwipeAxis) wheelTouchListener.axis;
                        // Swipes need an offset strictly beyond ±50. On the vertical axis, 80
                        // gives onSwipeDown, −80 gives onSwipeUp, and exactly 50 gives a tap.
                        if (axis == SwipeAxis.VERTICAL) {
                            if (wheelTouchListener.scrollOffset > 50.0f) {
                                SwipeListener listener = (SwipeListener) actionTarget;
                                if (listener != null) {
                                    listener.onSwipeDown();
                                    return;
                                }
                                return;
                            } else if (wheelTouchListener.scrollOffset < -50.0f) {
                                SwipeListener listener = (SwipeListener) actionTarget;
                                if (listener != null) {
                                    listener.onSwipeUp();
                                    return;
                                }
                                return;
                            } else {
                                SwipeListener listener = (SwipeListener) actionTarget;
                                if (listener != null) {
                                    listener.onTap();
                                    return;
                                }
                                return;
                            }
                        }

                        // Any axis other than vertical maps the same ±50 bounds to right and left
                        // swipes, with a tap in between.
                        if (wheelTouchListener.scrollOffset > 50.0f) {
                            SwipeListener listener = (SwipeListener) actionTarget;
                            if (listener != null) {
                                listener.onSwipeRight();
                                return;
                            }
                            return;
                        } else if (wheelTouchListener.scrollOffset < -50.0f) {
                            SwipeListener listener = (SwipeListener) actionTarget;
                            if (listener != null) {
                                listener.onSwipeLeft();
                                return;
                            }
                            return;
                        } else {
                            SwipeListener listener = (SwipeListener) actionTarget;
                            if (listener != null) {
                                listener.onTap();
                                return;
                            }
                            return;
                        }
                    }
                    return;
                }

                // A null listener turns every callback into a no-op, but the flag and the repost
                // still happen.
                SwipeListener listener = (SwipeListener) actionTarget;
                if (listener != null) {
                    listener.onSettled();
                    return;
                }
                return;
            }
        }
    }
}
