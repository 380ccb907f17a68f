package app.colorwheel;

import java.util.ArrayList;

/**
 * A colour-wheel dot layout: receiver holds the render options (NativeAdSlot), target the list of
 * ColorDots that draw() fills.
 */
public abstract class WheelRenderer {
    public Object target;
    public Object receiver;

    public WheelRenderer(int mode) {
        this.target = new ArrayList<>();
    }

    public abstract void draw();
}
