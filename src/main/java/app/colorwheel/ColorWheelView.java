/*
 * Draws a wheel of coloured dots through a WheelRenderer and lets a touch pick one of them.
 * selectedColor holds the state: setSelectedColor splits it into saturation, brightness and alpha,
 * pushes it to any linked sliders, and redraws. setLightness and setAlphaValue rebuild the colour
 * and then go through setSelectedColor again. onDraw hands the options to the renderer, and
 * onTouchEvent searches the dots the renderer recorded.
 */
package app.colorwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import app.slider.AlphaSlider;
import app.slider.LightnessSlider;
import app.colorpicker.ColorDot;

import app.widget.WheelListener;

import java.util.ArrayList;
import java.util.List;

/** A colour wheel: touching it picks hue and saturation; the sliders set lightness and alpha. */
public class ColorWheelView extends View {
    public int density = 10;
    public float brightness = 1f;
    public float saturation = 1f;
    public float alpha = 1f;
    public Integer[] presets;
    public int selectedIndex;
    public Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ArrayList changeListeners = new ArrayList();
    public ArrayList decorators = new ArrayList();
    public WheelListener colorChangeListener;
    public int initialColor = -1;
    public int defaultColor = -1;
    public int thumbResId;
    public int borderResId;
    /**
     * Starts with the even-ring layout (kind 1); setRenderer swaps it and redraws.
     */
    public WheelRenderer renderer = WheelRenderer.create(1);
    /**
     * One options object, reused on every draw instead of allocated per frame.
     */
    private final NativeAdSlot options = new NativeAdSlot();
    public boolean showBorder;
    public LightnessSlider lightnessSlider;
    public AlphaSlider alphaSlider;
    public int selectedColor = -1;
    /**
     * Scratch array reused by every HSV conversion, so its contents hold only until the next
     * conversion.
     */
    private final float[] hsv = new float[3];

    public ColorWheelView(Context context) {
        super(context);
    }

    public void setRenderer(WheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        // Kept at 2 or more because onDraw divides by density - 1.
        this.density = Math.max(2, density);
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setLightnessSlider(LightnessSlider slider) {
        lightnessSlider = slider;
        // Gives the slider a reference back to this wheel and sets the slider to the current
        // colour.
        slider.wheel = this;
        slider.setColor(selectedColor);
    }

    public void setAlphaSlider(AlphaSlider slider) {
        alphaSlider = slider;
        slider.wheel = this;
        slider.setColor(selectedColor);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /** The presets with the picked colour in the selected slot. */
    public Integer[] getAllColors() {
        // Cloning leaves presets untouched. A selectedIndex past the end goes into the last slot:
        // with 4 presets and index 6, the colour lands in slot 3.
        Integer[] colors = presets == null ? new Integer[1] : presets.clone();
        colors[Math.min(selectedIndex, colors.length - 1)] = selectedColor;
        return colors;
    }

    public void setSelectedColor(int color, boolean notify) {
        selectedColor = color;
        Color.colorToHSV(color, hsv);
        brightness = hsv[2];
        saturation = hsv[1];
        alpha = Color.alpha(color) / 255f;
        if (lightnessSlider != null) lightnessSlider.setColor(color);
        if (alphaSlider != null) alphaSlider.setColor(color);
        // With notify false, the view and sliders update but the listener is not told.
        if (notify && colorChangeListener != null) colorChangeListener.onColorChanged(color);
        invalidate();
    }

    /** From the lightness slider: the same hue and saturation at this brightness. */
    public void setLightness(float value) {
        Color.colorToHSV(selectedColor, hsv);
        hsv[2] = value;
        setSelectedColor(Color.HSVToColor(Color.alpha(selectedColor), hsv), true);
    }

    /** From the alpha slider. */
    public void setAlphaValue(float value) {
        // Replaces only the top byte. For example, 0.5 rounds to 128, so 0xFF336699 becomes
        // 0x80336699.
        setSelectedColor((selectedColor & 0xFFFFFF) | (Math.round(value * 255) << 24), true);
    }

    public float getWheelRadius() {
        // Half the smaller side, less an 8-pixel margin; a 400x300 view gives 142.
        return Math.min(getWidth(), getHeight()) / 2f - 8f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width : MeasureSpec.getSize(heightMeasureSpec);
        // An unspecified or zero height falls back to the width, and the smaller side wins, so the
        // view is always square.
        int size = Math.min(width, height == 0 ? width : height);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() == 0) return;
        // The renderer lays the dots out around the view's centre and records each in its list.
        options.view = canvas;
        options.dotCount = density;
        options.radius = getWheelRadius();
        // For example, radius 142 with density 10 gives 142 / 9 / 2, about 7.9.
        options.dotRadius = options.radius / (density - 1) / 2f;
        options.dotInset = 0f;
        options.brightness = brightness;
        options.opacity = alpha;
        // The renderer reads the options through receiver, so receiver must be set before draw.
        renderer.receiver = options;
        renderer.draw();
        Color.colorToHSV(selectedColor, hsv);
        double angle = Math.toRadians(hsv[0]);
        float distance = hsv[1] * getWheelRadius();
        // The selector sits at the hue angle, at the saturation fraction of the radius. Hue 90
        // with saturation 0.5 and radius 142 puts it 71 pixels below centre, because y grows
        // downward.
        float x = getWidth() / 2f + (float) Math.cos(angle) * distance;
        float y = getHeight() / 2f + (float) Math.sin(angle) * distance;
        // Forces full opacity so the selector stays visible even for a transparent colour.
        selectorPaint.setColor(selectedColor | 0xFF000000);
        canvas.drawCircle(x, y, 12f, selectorPaint);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(3f);
        strokePaint.setColor(showBorder ? Color.DKGRAY : Color.WHITE);
        canvas.drawCircle(x, y, 12f, strokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Picks the drawn dot nearest to the finger.
        ColorDot nearest = null;
        double best = Double.MAX_VALUE;
        for (Object item : (List<?>) renderer.target) {
            ColorDot dot = (ColorDot) item;
            double distance = Math.hypot(dot.x - event.getX(), dot.y - event.getY());
            if (distance < best) {
                best = distance;
                nearest = dot;
            }
        }
        if (nearest != null) {
            // Uses the dot's own HSV with the wheel's current alpha, so a touch keeps the chosen
            // transparency.
            setSelectedColor(Color.HSVToColor(Math.round(alpha * 255), nearest.hsv), true);
        }
        // Consuming every event, down included, keeps moves coming, so dragging keeps re-picking.
        return true;
    }
}
