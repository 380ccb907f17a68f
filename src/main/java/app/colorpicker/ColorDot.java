package app.colorpicker;

import android.graphics.Color;

/** One dot of the colour wheel: where it is drawn and the colour (HSV) it stands for. */
public final class ColorDot {
    public float x;
    public float y;
    public final float[] hsv = new float[3];

    public ColorDot(float x, float y, float[] hsv) {
        set(x, y, hsv);
    }

    public void set(float x, float y, float[] hsv) {
        this.x = x;
        this.y = y;
        System.arraycopy(hsv, 0, this.hsv, 0, 3);
    }

    public int getColor() {
        return Color.HSVToColor(hsv);
    }
}
