/*
 * Runnable that either attaches the tooltip window or, for any other action code, calls
 * performAction on the overlay. GestureActions uses code 1 as the end action of its fade.
 */
package app.controlcenter;

import app.controlcenter.position.TooltipLayout;
import com.tools.control.center.simplecontrol.ios26.service.NotificationService;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

public final class OverlayAddTask implements Runnable {

    public final int action;

    public final ControlCenterOverlay panel;

    public OverlayAddTask(ControlCenterOverlay panel, int action) {
    	this.action = action;
        this.panel = panel;
    }

    @Override
    public final void run() {
    	switch (this.action) {
    	case 0:
	    	NotificationService notificationService = this.panel.service;
	        TooltipLayout tooltipLayoutView = this.panel.tooltipView;
	        try {
	            // If adding or showing the tooltip fails, the error is ignored, but
	            // add_tooltip_second is still recorded as true.
	            this.panel.windowManager.addView(tooltipLayoutView, this.panel.tooltipLayoutParams);
	            tooltipLayoutView.showTooltipIfNeeded(notificationService);
	            // The helper is set only after the tooltip is shown, and only if addView
	            // succeeded.
	            tooltipLayoutView.tooltipHelper = new PanelTouchListener(this.panel);
	        } catch (Exception unused) {
	        }
	        AppPrefs.get(notificationService).edit().putBoolean("add_tooltip_second", true).apply();
    		break;
    	default:
    		this.panel.performAction();
    		break;
    	}
    }
}
