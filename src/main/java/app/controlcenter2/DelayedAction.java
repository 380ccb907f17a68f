/*
 * Runs one step on a ControlCenterView, chosen by kind: 1 jumps its pager back to page 0, and
 * every other value removes its overlay view.
 */
package app.controlcenter2;

public final class DelayedAction implements Runnable {
    public final int kind;
    public final ControlCenterView owner;

    public DelayedAction(ControlCenterView controlCenterView, int i) {
        this.kind = i;
        this.owner = controlCenterView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ControlCenterView controlCenterView = this.owner;
                controlCenterView.removeView(controlCenterView.overlay);
                break;
            case 1:
                // false switches pages without the scroll animation.
                this.owner.pager.setCurrentItem(0, false);
                break;
            default:
                ControlCenterView controlCenterView2 = this.owner;
                controlCenterView2.removeView(controlCenterView2.overlay);
                break;
        }
    }
}
