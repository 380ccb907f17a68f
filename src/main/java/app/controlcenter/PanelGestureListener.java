/*
 * Receives GestureDetector callbacks for three kinds of target and routes each one by kind. For
 * kinds 0 and 1 the target is a TouchGestureHandler. Each gesture clears its axis on down, and the
 * first scroll past 11 px locks the axis. Later scrolls forward the total distance from the down
 * point, and a fling turns the finished swipe into an open, close or pager action. Kind 1 also
 * forwards taps and long presses to the handler's GestureCallback, while kind 0 reaches the
 * overlay through a ControlDispatcher and a TooltipLayout. Kind 2 drives zooming and panning on a
 * GestureCropImageView.
 */
package app.controlcenter;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.controlcenter.position.ControlDispatcher;
import app.controlcenter.position.TooltipLayout;
import com.tools.control.center.simplecontrol.ios26.service.NotificationService;
import com.yalantis.ucrop.view.GestureCropImageView;
import crop.ZoomRunnable;

public final class PanelGestureListener extends GestureDetector.SimpleOnGestureListener {

	/**
	 * A TouchGestureHandler for kinds 0 and 1, or a GestureCropImageView for kind 2. Each callback
	 * casts it according to kind, so a mismatched pair throws ClassCastException.
	 */
	public final Object target;

	// 0: target is the tooltip's TouchGestureHandler, 1: the edge handle's, 2: a GestureCropImageView
	public int kind = 0;

	public PanelGestureListener(TouchGestureHandler panelController) {
		this(panelController, 1);
	}

	public PanelGestureListener(TouchGestureHandler panelController, NotificationService service, int edgePosition) {
		this(panelController, service, edgePosition, 0);
	}

	public PanelGestureListener(TouchGestureHandler panelController, NotificationService service, int edgePosition, int unused) {
		this.target = panelController;
		this.kind = 1;
		// This constructor always produces kind 1 and also sets the handler's edgeWidth from the
		// screen width. edgePosition 0 gives half, 2 gives a tenth and anything else a sixth, so a
		// 1080 px wide screen yields 540, 108 or 180.
		if (edgePosition == 0) {
			panelController.edgeWidth = service.getResources().getDisplayMetrics().widthPixels / 2;
		} else if (edgePosition != 2) {
			panelController.edgeWidth = service.getResources().getDisplayMetrics().widthPixels / 6;
		} else {
			panelController.edgeWidth = service.getResources().getDisplayMetrics().widthPixels / 10;
		}
	}

	public PanelGestureListener(GestureCropImageView gestureCropImageView) {
		this(gestureCropImageView, 2);
	}

	/**
	 * General constructor; kind must match the type of target.
	 */
	public PanelGestureListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final boolean onContextClick(MotionEvent motionEvent) {
        int kind=this.kind;
        if(kind!= 1) {
            switch(kind) {
                case 2:
                default:
                    return super.onContextClick(motionEvent);
            }
        }else {
            // reads the caller's stack frame; the result is unused
            Throwable throwable= new Throwable();
            StackTraceElement caller=throwable.getStackTrace()[1];
            return super.onContextClick(motionEvent);
        }
    }

    @Override
    public final boolean onDoubleTap(MotionEvent MOTION) {
        int kind=this.kind;
        Object target=this.target;
        switch(kind) {
            case 1:{
                // A double tap on the edge handle runs the double-tap action. With no listener
                // set, it only falls through to the default result.
                GestureCallback callback = (GestureCallback) ((TouchGestureHandler)target).listener;
                if(callback != null) {
                    callback.runDoubleTapAction();
                }
                Throwable throwable=new Throwable();
                StackTraceElement ele=throwable.getStackTrace()[1];
                return super.onDoubleTap(MOTION);
            }
            case 2:{
                GestureCropImageView cropView=(GestureCropImageView)target;
                // Zooms toward the tap point. The target scale is capped at the maximum, and
                // ZoomRunnable gets the current scale plus the difference still to cover. For
                // example, target 3 with maximum 2.5 and current 1 gives a step of 1.5.
                float targetScale=cropView.getDoubleTapTargetScale();
                float x=MOTION.getX();
                float y=MOTION.getY();
                if(targetScale > cropView.getMaxScale()) {
                    targetScale=cropView.getMaxScale();
                }
                float currentScale=cropView.getCurrentScale();
                cropView.post(cropView.M=new ZoomRunnable(cropView, currentScale, targetScale-currentScale, x, y));
                return super.onDoubleTap(MOTION);
            }
            default:
                return super.onDoubleTap(MOTION);
        }
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        int kind=this.kind;
        Object target=this.target;
        // Each new gesture clears the axis lock so onScroll decides it again. The true result is
        // what GestureDetector.onTouchEvent reports for the down event.
        switch(kind) {
            case 0:{
                ((TouchGestureHandler)target).axis=ScrollAxis.NULL;
                return true;
            }
            case 1:{
                ((TouchGestureHandler)target).axis=SwipeAxis.NULL;
                return true;
            }
            default:
                return super.onDown(event);
        }
    }


    @Override
    public final boolean onFling(MotionEvent MOTION, MotionEvent sy, float vv, float cv) {
        int kind=this.kind;
        Object target=this.target;
        switch (kind) {
	        case 0: {
		        TouchGestureHandler handler = (TouchGestureHandler) target;
		        handler.isScrolling= false;
		        // The first event can be null in GestureDetector callbacks. Without it no
		        // direction can be measured, and the fling is refused.
		        if(MOTION != null) {
			        if (handler.axis == ScrollAxis.VERTICAL) {
				        // Only a vertical tooltip swipe with offsetY not above zero moves the
				        // overlay's pager to page 1, with smooth scrolling, and hides the tooltip.
				        // Any vertical fling is reported as handled even when nothing was done.
				        if (handler.offsetY <= 0.0F) {
					        ControlDispatcher dispatcher = (ControlDispatcher) handler.listener;
					        if (dispatcher != null) {
						        PanelTouchListener panelTouchListener = ((TooltipLayout) dispatcher.target).tooltipHelper;
						        if (panelTouchListener != null) {
							        ControlCenterOverlay panel = panelTouchListener.panel;
							        panel.controlPanelView.pager.setCurrentItem(1, true);
							        panel.hideTooltip();
						        }
					        }
				        }
				        return true;
			        }
		        }
		        return false;
	        }
	        case 1: {
		        TouchGestureHandler handler = (TouchGestureHandler) target;
		        handler.isScrolling= false;
		        if(MOTION != null) {
			        // Totals from the down event to the up event, in raw screen pixels; positive x
			        // is rightward and positive y is downward.
			        float deltaX = sy.getRawX()-MOTION.getRawX();
			        float deltaY = sy.getRawY()-MOTION.getRawY();
			        boolean vertical = handler.axis == SwipeAxis.VERTICAL;
			        boolean horizontal = handler.axis == SwipeAxis.HORIZONTAL;
			        GestureCallback callback = (GestureCallback) handler.listener;
			        boolean k = true;
			        if(horizontal) {
				        if(callback != null) {
					        // A swipe of 50 px or less on its axis counts as too short; it fades
					        // the overlay out instead and returns false.
					        if (Math.abs(deltaX) <= (float) 50) k = false;
					        if (k)  {
						        // A rightward fling runs runDownAction while offsetX is not
						        // negative, and a leftward one runs runUpAction while offsetX is
						        // not positive. Against the sign of offsetX the overlay fades out
						        // instead. For example, deltaX 120 with offsetX 0 runs
						        // runDownAction.
						        if (deltaX > 0.0f) {
							        if(handler.offsetX>= 0.0f) {
								        callback.runDownAction();
								        return k;
							        }
							        callback.fadeOutOverlay();
							        return k;
						        }
						        if (handler.offsetX <= 0.0f) {
							        callback.runUpAction();
							        return k;
						        }
						        callback.fadeOutOverlay();
						        return k;
					        }
					        callback.fadeOutOverlay();
					        return false;
				        }
				        // With no callback, a horizontal fling is still reported as handled.
				        return true;
			        }
			        else {
				        if (vertical) {
					        if(callback != null) {
						        if (Math.abs(deltaY) <= (float) 50) k = false;
						        if (k) {
							        // The same rule on the vertical axis: a downward fling runs
							        // runRightAction and an upward one runs runLeftAction, each
							        // gated by the sign of offsetY.
							        if (deltaY > 0.0f) {
								        if (handler.offsetY >= 0.0f) {
									        callback.runRightAction();
									        return k;
								        }
								        callback.fadeOutOverlay();
								        return k;
							        }
							        if (handler.offsetY <= 0.0f) {
								        callback.runLeftAction();
								        return k;
							        }
							        callback.fadeOutOverlay();
							        return k;
						        }
					        }
					        else {
						        return true;
					        }
					        callback.fadeOutOverlay();
					        return false;
				        }
				        else {
					        // The axis never locked because the finger stayed within 11 px, so the
					        // overlay fades out.
					        if(callback != null) {
						        callback.fadeOutOverlay();
					        }
				        }
				        return false;
			        }
		        }
		        return false;
	        }
	        default: {
		        return super.onFling(MOTION, sy, vv, cv);
	        }
        }
    }


    @Override
    public final void onLongPress(MotionEvent MOTION) {
        int kind=this.kind;
        Object target=this.target;
        switch(kind) {
            case 1:{
                super.onLongPress(MOTION);
                // A long press on the edge handle runs the long-press action after the default
                // handling.
                GestureCallback callback=(GestureCallback) ((TouchGestureHandler)target).listener;
                if(callback != null) {
                    callback.runLongPressAction();
                }
                return;
            }
            default:
                super.onLongPress(MOTION);
        }
    }

    @Override
    public final boolean onScroll(MotionEvent event, MotionEvent cp, float dx, float dy) {
        int kind=this.kind;
        Object target=this.target;
        switch (kind){
            case 0:{
                if(event != null) {
                    TouchGestureHandler handler=(TouchGestureHandler)target;
	                ScrollAxis axis = (ScrollAxis) handler.axis;
	                ScrollAxis null_enum = ScrollAxis.NULL;
	                ScrollAxis vertical = ScrollAxis.VERTICAL;
	                // Until an axis is locked, each scroll marks the handler as scrolling and
	                // measures the total move from the down point. Moves that are mostly
	                // horizontal leave the axis NULL, so only vertical drags ever reach the
	                // dispatcher.
	                if(axis==null_enum) {
                        handler.isScrolling= true;
                        float rawDeltaX=cp.getRawX()-event.getRawX();
                        float rawDeltaY=cp.getRawY()-event.getRawY();
                        // Locks once either axis passes 11 px and the vertical move is the larger
                        // one; dx 5 with dy 14 locks VERTICAL. The event that locks the axis
                        // forwards nothing itself.
                        if (Math.abs(rawDeltaX)>11.0F|| Math.abs(rawDeltaY)>11.0F) {
                            if (Math.abs(rawDeltaY)>Math.abs(rawDeltaX)) {
                                handler.axis = vertical;
                            }
                        }
                    }
                    else if(axis==vertical) {
	                    // lastDelta is the total y distance since the down event, not the step
	                    // since the last scroll, and onDrag receives it on every call.
	                    handler.lastDelta= cp.getRawY()-event.getRawY();
	                    ControlDispatcher dispatcher=(ControlDispatcher) handler.listener;
	                    if(dispatcher != null) {
                            dispatcher.onDrag(handler.lastDelta);
                        }
                    }
                    return super.onScroll(event, cp, dx, dy);
                }
                return false;
            }
            case 1:{
                if(event != null) {
                    TouchGestureHandler handler = (TouchGestureHandler)target;
	                SwipeAxis swipe_var = (SwipeAxis) handler.axis;
	                SwipeAxis null_ = SwipeAxis.NULL;
	                SwipeAxis vertical = SwipeAxis.VERTICAL;
	                if(swipe_var== null_) {
                        handler.isScrolling= true;
                        float rawDeltaX= cp.getRawX()-event.getRawX();
                        float rawDeltaY= cp.getRawY()-event.getRawY();
                        if (Math.abs(rawDeltaX) > 11.0F || Math.abs(rawDeltaY) > 11.0F) {
                            // Kind 1 locks to whichever axis moved more once one passes 11 px; a
                            // tie goes to HORIZONTAL.
                            if (Math.abs(rawDeltaY) > Math.abs(rawDeltaX)) {
                                handler.axis = vertical;
                            }
                            else {
                                handler.axis = SwipeAxis.HORIZONTAL;
                            }
                        }
                    }
                    else {
	                    GestureCallback callback = (GestureCallback) handler.listener;
	                    if(swipe_var == vertical) {
                            // Vertical totals go to dragOverlay and horizontal totals to
                            // onHorizontalScroll, both measured from the down point.
                            handler.lastDelta = cp.getRawY()-event.getRawY();
                            if(callback != null) {
                                callback.dragOverlay(handler.lastDelta);
                            }
                        }else {
                            handler.lastDelta= cp.getRawX()-event.getRawX();
                            if(callback != null) {
                                callback.onHorizontalScroll(handler.lastDelta);
                            }
                        }

                    }
                    return super.onScroll(event, cp, dx, dy);
                }
                return false;
            }
            default:{
                ((GestureCropImageView)target).b(-dx, -dy);
                return true;
            }
        }
    }


    @Override
    public final boolean onSingleTapConfirmed(MotionEvent MOTION) {
        int kind=this.kind;
        Object target=this.target;
        switch (kind) {
            case 1: {
                // GestureDetector calls this only when no second tap follows, so a double tap
                // never also runs the single-tap action.
                GestureCallback callback = (GestureCallback) ((TouchGestureHandler) target).listener;
                if (callback != null) {
                    callback.runSingleTapAction();
                }
                Throwable throwable= new Throwable();
                StackTraceElement ele= throwable.getStackTrace()[1];
                return super.onSingleTapConfirmed(MOTION);
            }
            default: {
                return super.onSingleTapConfirmed(MOTION);
            }
        }
    }
    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        int kind=this.kind;
        if(kind!= 1) {
            switch(kind) {
                case 2:
                default:
                    return super.onSingleTapUp(event);
            }
        }else {
            Throwable t=new Throwable();
            StackTraceElement ele=t.getStackTrace()[1];
            return super.onSingleTapUp(event);
        }
    }
}
