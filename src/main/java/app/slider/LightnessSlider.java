/*
 * Draws a horizontal gradient track from startColor to endColor with a round thumb, and maps a
 * touch's x to a 0..1 value that goes to apply. setColor splits the colour into HSV and places the
 * thumb through position. Subclasses reshape the bar by overriding position, startColor, endColor
 * and apply, as AlphaSlider does.
 */
package app.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import app.colorwheel.ColorWheelView;

/** A bar from black to the wheel's colour; dragging sets the colour's lightness. */
public class LightnessSlider extends View {
    public Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ColorWheelView wheel;
    public int color = -1;
    public float value = 1f;
    public boolean showBorder;
    protected final float[] hsv = new float[3];

    public LightnessSlider(Context context) {
        super(context);
    }

    /** The colour shown; an empty (null) colour counts as white. */
    public void setColor(Integer color) {
        this.color = color == null ? -1 : color;
        Color.colorToHSV(this.color, hsv);
        // Here the thumb's place is the HSV value, e.g. a value of 0.4 puts it 40% along the
        // track.
        value = position(this.color);
        invalidate();
    }

    protected float position(int color) {
        return hsv[2];
    }

    protected int endColor() {
        // Hue and saturation are kept and value set to 1, so the track runs from black to the
        // brightest shade of that hue.
        float[] full = {hsv[0], hsv[1], 1f};
        return Color.HSVToColor(full);
    }

    protected int startColor() {
        return Color.BLACK;
    }

    protected void apply(float value) {
        if (wheel != null) wheel.setLightness(value);
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height is the inset at each end and the thumb's centre line; the track spans
        // from a quarter to three quarters of the height.
        float half = getHeight() / 2f;
        trackPaint.setShader(new LinearGradient(half, 0, getWidth() - half, 0, startColor(), endColor(), Shader.TileMode.CLAMP));
        canvas.drawRect(half, half / 2, getWidth() - half, half * 1.5f, trackPaint);
        // E.g. width 300, height 40: half is 20, and value 0.5 puts the thumb at 20 + 0.5 * 260 =
        // 150.
        float x = half + value * (getWidth() - 2 * half);
        // The thumb is always drawn opaque, even when the colour has alpha.
        thumbPaint.setColor(color | 0xFF000000);
        canvas.drawCircle(x, half, half * 0.8f, thumbPaint);
        if (showBorder) {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(Color.DKGRAY);
            canvas.drawCircle(x, half, half * 0.8f, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float half = getHeight() / 2f;
        // Every action, down and up included, sets the value. The usable width is at least 1, so
        // there is no division by zero. E.g. width 300, height 40, x 85 gives (85 - 20) / 260 =
        // 0.25.
        value = Math.max(0f, Math.min(1f, (event.getX() - half) / Math.max(1f, getWidth() - 2 * half)));
        apply(value);
        invalidate();
        return true;
    }
}
