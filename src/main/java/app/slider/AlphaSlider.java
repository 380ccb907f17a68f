/*
 * Reuses LightnessSlider's drawing and touch handling and overrides only its hooks. The track runs
 * from the colour with zero alpha to the same colour fully opaque. The thumb sits at alpha / 255,
 * and a drag sends its 0..1 value to the wheel as alpha.
 */
package app.slider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

/** A bar from transparent to the wheel's colour; dragging sets the colour's alpha. */
public class AlphaSlider extends LightnessSlider {
    public Paint checkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AlphaSlider(Context context) {
        super(context);
    }

    @Override
    protected float position(int color) {
        // E.g. an alpha of 128 puts the thumb at about 0.5.
        return Color.alpha(color) / 255f;
    }

    @Override
    protected int endColor() {
        return color | 0xFF000000;
    }

    @Override
    protected int startColor() {
        return color & 0x00FFFFFF;
    }

    @Override
    protected void apply(float value) {
        if (wheel != null) wheel.setAlphaValue(value);
    }
}
