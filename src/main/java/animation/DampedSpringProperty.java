/*
 * Lets a dynamic-animation spring read and write a PageIndicatorDots' dragOffset; each write
 * redraws the dots, so the pill follows every frame of the spring.
 */
package animation;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

import com.tools.control.center.simplecontrol.ios26.pageindicators.PageIndicatorDots;

/** The stretch of the dots' pill (dragOffset), which a spring brings back to 0. */
public final class DampedSpringProperty extends FloatPropertyCompat<PageIndicatorDots> {
    public final int kind;

    public DampedSpringProperty(String name, int kind) {
        super(name);
        this.kind = kind;
    }

    @Override
    public float getValue(PageIndicatorDots dots) {
        return dots.dragOffset;
    }

    @Override
    public void setValue(PageIndicatorDots dots, float value) {
        dots.dragOffset = value;
        // Needed because setting the field alone does not repaint the view.
        dots.invalidate();
    }
}
