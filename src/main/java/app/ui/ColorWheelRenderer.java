package app.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.colorwheel.ColorWheelView;

/**
 * Paints the colour wheel of a ColorWheelView as rings of dots: hue by angle, saturation by
 * distance from the centre, at the wheel's brightness and alpha. Kind 2 grows the dots outwards.
 */
public final class ColorWheelRenderer {
    public final int kind;
    private final float[] hsv = new float[3];

    public ColorWheelRenderer(int kind) {
        this.kind = kind;
    }

    public void draw(ColorWheelView wheel, Canvas canvas, Paint paint) {
        int rings = Math.max(2, wheel.density);
        float radius = wheel.getWheelRadius();
        float cx = wheel.getWidth() / 2f;
        float cy = wheel.getHeight() / 2f;
        float dot = radius / rings / 2f;
        for (int ring = 0; ring < rings; ring++) {
            float distance = ring * radius / (rings - 1);
            float size = kind == 2 ? dot * (0.5f + ring / (float) rings) : dot * 0.8f;
            int count = ring == 0 ? 1 : Math.max(6, (int) (Math.PI * distance / dot));
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                hsv[0] = (float) Math.toDegrees(angle);
                hsv[1] = distance / radius;
                hsv[2] = wheel.brightness;
                paint.setColor(Color.HSVToColor(Math.round(wheel.alpha * 255), hsv));
                canvas.drawCircle(cx + (float) Math.cos(angle) * distance, cy + (float) Math.sin(angle) * distance, size, paint);
            }
        }
    }
}
