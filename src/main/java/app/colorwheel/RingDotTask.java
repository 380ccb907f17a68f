/*
 * Draws the same staggered concentric dot wheel as the resizable variant, but with one dot radius
 * on every ring and no cap on dots per ring. Each dot is colored by its angle and ring distance,
 * drawn, and written into the ColorDot list held in target.
 */
package app.colorwheel;

import android.graphics.Color;
import android.graphics.Paint;

import app.colorpicker.ColorDot;

import java.util.List;

public final class RingDotTask extends WheelRenderer {
  public Paint paint;
  public float[] hsv;

  @Override
  public final void draw() {
    List pos = (List) target;
    // Taken once before drawing: indices below it reuse existing ColorDot entries, later indices
    // append new ones.
    int size = pos.size();

    NativeAdSlot ad = (NativeAdSlot) this.receiver;
    int w = ad.view.getWidth();

    float floatSize = (float) w / 2;

    NativeAdSlot adSlot = (NativeAdSlot) this.receiver;

    int size3 = adSlot.dotCount;
    float localRadius = adSlot.radius;
    int i = 0;

    for (int count = 0; count < size3; ++count) {
      float dist = (float) count / (size3 - 1) * localRadius;
      // Smaller rings fit fewer dots; at the center the radius is zero, asin yields NaN, the cast
      // gives 0 and max leaves one dot.
      int circleDotCount = Math.max(1, (int) (3.063052912151454D / Math.asin(adSlot.dotRadius / dist) + 0.5D));

      for (int dotNumber = 0; dotNumber < circleDotCount; ++dotNumber) {
        double dotDegreeOffset = Math.PI / (double) circleDotCount * (double) ((count + 1) % 2);
        double angle = dotDegreeOffset + (double) dotNumber * 6.283185307179586D / (double) circleDotCount;
        float x = floatSize + (float) (Math.cos(angle) * dist);
        float y = floatSize + (float) (Math.sin(angle) * dist);
        float[] hsvValues = hsv;
        // Hue in degrees stays below 360, since the last angle on a ring is less than a full turn.
        float hue = (float) (angle * 180.0D / 3.141592653589793D);
        float saturation = dist / localRadius;
        float value = adSlot.brightness;
        hsvValues[0] = hue;
        hsvValues[1] = saturation;
        hsvValues[2] = value;
        int color = Color.HSVToColor(hsvValues);
        paint.setColor(color);
        // Must follow setColor, which also resets the alpha.
        paint.setAlpha(Math.round(adSlot.opacity * 255.0F));
        NativeAdSlot slot = (NativeAdSlot) this.receiver;
        slot.view.drawCircle(x, y, adSlot.dotRadius - slot.dotInset, paint);

        List dots = pos;
        if (i >= size) {
          dots.add(new ColorDot(x, y, hsv));
        } else {
          ((ColorDot) dots.get(i)).set(x, y, hsv);
        }

        ++i;
      }
    }
  }

  public RingDotTask(int mode) {
    super(mode);
  }
}
