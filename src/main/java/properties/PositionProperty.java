/*
 * Lets an animator drive PageIndicatorDots.position: get reads the field, set stores it and
 * invalidates.
 */
package properties;

import android.util.Property;

import com.tools.control.center.simplecontrol.ios26.pageindicators.PageIndicatorDots;

/** The dots' animated position (page index with fraction). */
public final class PositionProperty extends Property<PageIndicatorDots, Float> {
    public final int kind;

    public PositionProperty(Class<Float> type, String name, int kind) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public Float get(PageIndicatorDots dots) {
        return dots.position;
    }

    @Override
    public void set(PageIndicatorDots dots, Float value) {
        dots.position = value;
        // Invalidating here makes each animation frame redraw the dots at the new position.
        dots.invalidate();
    }
}
