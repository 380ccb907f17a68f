package app.colorwheel;

import android.graphics.Canvas;

/** Render options of a colour-wheel layout: the canvas, ring count, radii, brightness and opacity. */
public final class NativeAdSlot {
    public Canvas view;
    public int dotCount;
    public float radius;
    public float dotRadius;
    public float dotInset;
    public float brightness;
    public float opacity;
}
