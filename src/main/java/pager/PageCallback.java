package pager;

import androidx.viewpager2.widget.ViewPager2;

import com.ixrerex.started.startpage.StartPageIndicator;
import com.tools.control.center.simplecontrol.ios26.screen.StartedActivity;

/** Follows the start pages: moves the indicator's dot and shows the ad frame that fits the page. */
public final class PageCallback extends ViewPager2.OnPageChangeCallback {
    public final StartedActivity activity;
    public final int kind;

    public PageCallback(StartedActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        ((StartPageIndicator) activity.binding.indicator).setFocusedItem(position);
        activity.updateAdVisibility(position);
    }
}
