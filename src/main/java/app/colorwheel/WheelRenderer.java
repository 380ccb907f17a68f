package app.colorwheel;

import android.graphics.Paint;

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

    /** The colour wheel's renderer: 1 rings of even dots, 2 dots whose size varies by ring. */
    public static WheelRenderer create(int kind) {
        if (kind == 2) {
            DotWheelTask flower = new DotWheelTask(0);
            flower.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            flower.hsv = new float[3];
            flower.ringScale = 1.2f;
            return flower;
        }
        RingDotTask simple = new RingDotTask(0);
        simple.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        simple.hsv = new float[3];
        return simple;
    }
}
