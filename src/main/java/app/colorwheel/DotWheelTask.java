/*
 * Lays out concentric rings of dots around the center of the slot's view and colors each dot by
 * its angle (hue) and ring distance (saturation). Each dot is drawn, then its position and the
 * shared hsv array are passed to a ColorDot in the list held in target. Unlike the fixed-size ring
 * variant, dot size here changes from ring to ring, scaled by ringScale, and each ring holds at
 * most twice the ring count.
 */
package app.colorwheel;

import android.graphics.Color;
import android.graphics.Paint;

import app.colorpicker.ColorDot;

import java.util.List;

public final class DotWheelTask extends WheelRenderer {
    public Paint paint;
    public float[] hsv;
    public float ringScale;

    @Override
    public final void draw() {
        List pos = (List) target;
        int size = pos.size();
        // Entries below this starting size are updated in place; once the index reaches it, new
        // dots are appended, and entries past the last dot drawn are left as they were.
        int size2 = size;

        NativeAdSlot ad = (NativeAdSlot) receiver;
        int w = ad.view.getWidth();

        // The vertical center also comes from the view's width, not its height.
        float floatSize = (float) w / 2;

        NativeAdSlot adSlot = (NativeAdSlot) receiver;
        int size3 = adSlot.dotCount;


        float localRadius = adSlot.radius;

        float localDotSize = adSlot.dotRadius;
        float dotSize = localDotSize;

        float localDotX = adSlot.dotInset;
        float dotX = localDotX;

        int i = 0;
        for (int count = 0; count < size3; ++count) {
            // Ring radius grows linearly as count/(n-1) of the full radius, so ring 0 sits at the
            // center and the last ring on the rim.
            float fractionRadius = (float) count / (size3 - 1) * localRadius;
            // Inner rings (count below n/2) get smaller dots and outer rings larger ones; with n =
            // 10 and count = 2 the size is dotRadius minus 0.3 * ringScale * dotRadius. The floor
            // keeps the drawn radius (this minus dotInset) at least 1.5.
            float dotsActualSize = Math.max(localDotX + 1.5F, dotSize + (count == 0 ? 0.0F : ((float) count - (float) size3 / 2.0F) / (float) size3 * (ringScale * localDotSize)));
            // On ring 0 the radius is zero, so asin gets an infinite argument and returns NaN; the
            // int cast turns that into 0 and max leaves a single center dot.
            int circleDotCount = Math.max(1, (int) (0.5D + 3.063052912151454D / Math.asin(dotsActualSize / fractionRadius)));
            circleDotCount = Math.min(circleDotCount, size3 * 2);

            for (int dotNumber = 0; dotNumber < circleDotCount; ++dotNumber) {
                // Even-numbered rings are turned by half a dot step so neighbouring rings stagger.
                double dotDegreeOffset = Math.PI / (double) circleDotCount * (double) ((count + 1) % 2);
                double angle = dotDegreeOffset + (double) dotNumber * 6.283185307179586D / (double) circleDotCount;
                float x = floatSize + (float) (Math.cos(angle) * fractionRadius);
                float y = floatSize + (float) (Math.sin(angle) * fractionRadius);
                float[] hsvValues = hsv;
                float hue = (float) (angle * 180.0D / 3.141592653589793D);
                float saturation = fractionRadius / localRadius;
                float value = adSlot.brightness;
                hsvValues[0] = hue;
                hsvValues[1] = saturation;
                hsvValues[2] = value;
                int color = Color.HSVToColor(hsvValues);
                paint.setColor(color);
                // Alpha is set after setColor because setColor replaces the alpha too; opacity 0.5
                // gives 128.
                paint.setAlpha(Math.round(adSlot.opacity * 255.0F));
                ((NativeAdSlot) receiver).view.drawCircle(x, y, dotsActualSize - dotX, paint);
                List dots = pos;
                if (i >= size2) {
                    dots.add(new ColorDot(x, y, hsv));
                } else {
                    ((ColorDot) dots.get(i)).set(x, y, hsv);
                }

                ++i;
            }
        }
    }

    public DotWheelTask(int mode) {
        super(mode);
    }
}
