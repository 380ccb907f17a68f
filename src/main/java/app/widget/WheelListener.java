package app.widget;

import app.colorwheel.ColorWheelView;
import kotlin.jvm.functions.Function1;

/** Tells the wheel's change listeners (Function1 of the colour) of a newly picked colour. */
public final class WheelListener {
    public final ColorWheelView wheel;
    public final int kind;

    public WheelListener(ColorWheelView wheel, int kind) {
        this.wheel = wheel;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    public void onColorChanged(int color) {
        for (Object listener : wheel.changeListeners) {
            if (listener instanceof Function1) {
                ((Function1<Object, ?>) listener).invoke(color);
            }
        }
    }
}
