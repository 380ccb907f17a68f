/*
 * Gives the dots' view a pill-shaped outline for its shadow: a rounded rectangle centred
 * horizontally.
 */
package outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.tools.control.center.simplecontrol.ios26.pageindicators.PageIndicatorDots;

/** The outline (shadow shape) of PageIndicatorDots: its pill. */
public final class PageOutlineProvider extends ViewOutlineProvider {
    public final PageIndicatorDots dots;

    public PageOutlineProvider(PageIndicatorDots dots) {
        this.dots = dots;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The pill is a quarter of the view's width and its full height, with radius half the
        // height; a 200×20 view gets left 75, right 125, radius 10.
        float width = view.getWidth() * 0.25f;
        int left = (int) ((view.getWidth() - width) * 0.5f);
        outline.setRoundRect(left, 0, left + (int) width, view.getHeight(), view.getHeight() * 0.5f);
    }
}
