package indicators;

import com.tools.control.center.simplecontrol.ios26.pageindicators.PageIndicatorDots;

import pager.PageSelectionListener;

/**
 * A step of PageIndicatorDots run later: 0 ends a touch; 1 and 2 scroll one page forward or back
 * while a finger rests at the edge of the dots, then allow the next step.
 */
public final class PageTask implements Runnable {
    public final PageIndicatorDots dots;
    public final int kind;

    public PageTask(PageIndicatorDots dots, int kind) {
        this.dots = dots;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            dots.lastTouchPoint = null;
            return;
        }
        dots.scrollPending = false;
        int page = dots.currentPage + (kind == 1 ? 1 : -1);
        if (page >= 0 && page < dots.pageCount && dots.pageSelector != null) {
            ((PageSelectionListener) dots.pageSelector).selectPage(page);
        }
    }
}
