package app.controlcenter2;

import androidx.viewpager.widget.ViewPager;

/**
 * Follows the panel's pager for a ControlCenterView: the page indicator marks the page shown.
 */
public final class OwnerHolder implements ViewPager.OnPageChangeListener {
    public final ControlCenterView owner;

    public OwnerHolder(ControlCenterView controlCenterView) {
        this.owner = controlCenterView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        owner.pageIndicator.setCurrentPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
