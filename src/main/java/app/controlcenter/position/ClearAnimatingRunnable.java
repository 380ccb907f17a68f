/*
 * End action for a PageIndicator animation: when run, it sets the indicator's animating flag back
 * to false.
 */
package app.controlcenter.position;

public final class ClearAnimatingRunnable implements Runnable {

    public final int position;
    public final PageIndicator target;

    public ClearAnimatingRunnable(PageIndicator indicator, int position) {
        this.position = position;
        target = indicator;
    }

    @Override
    public final void run() {
        int i = position;
        PageIndicator indicator = target;
        // Both branches clear the flag, so the stored position does not change the outcome.
        switch (i) {
            case 0:
                indicator.animating = false;
                return;
            default:
                indicator.animating = false;
        }
    }
}
