/*
 * Tooltip callback holding the overlay, which PanelGestureListener reaches through it to turn the
 * pager and hide the tooltip.
 */
package app.controlcenter;

import tooltip.TooltipCallback;

public final class PanelTouchListener implements TooltipCallback {

    public final ControlCenterOverlay panel;

    public PanelTouchListener( ControlCenterOverlay controlCenterOverlay) {
        this.panel = controlCenterOverlay;
    }

}
