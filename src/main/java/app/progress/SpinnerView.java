/*
 * Draws a circle whose radius is a fiftieth of size, ringed by eight rays that lengthen with
 * progress and are not drawn at zero. size comes from the constructor; a value of 0 falls back to
 * the screen width, halved on tablets.
 */
package app.progress;

import android.content.Context;
import android.graphics.Canvas;

import com.tools.control.center.simplecontrol.ios26.R;
import helpers.ContextHelper;

public final class SpinnerView extends IndicatorView {
    public final int size;
    public final Context context;

    public SpinnerView(Context context) {
        this(context, ContextHelper.getAccentColor(context));
    }

    public SpinnerView(Context context, int baseViewScale) {
        super(context);
        if (baseViewScale == 0) {
            baseViewScale = context.getResources().getBoolean(R.bool.isTablet)
                    ? context.getResources().getDisplayMetrics().widthPixels / 2
                    : context.getResources().getDisplayMetrics().widthPixels;
        }
        size = baseViewScale;
        this.context = context;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (context == null) {
            return;
        }
        float f = (size * 4f) / 200.0f;
        // With size 1000 and progress 100 the circle radius is 20, and each ray is 16 long,
        // starting 11 beyond the circle's edge.
        float f2 = ((size * progress) * 1.6f) / 10000.0f;
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, f, paint);
        if (f2 <= 0.0f) {
            return;
        }
        canvas.save();
        // Eight rays around the circle, their length growing with the progress
        for (int i = 0; i < 359; i += 45) {
            // The rotations add up to totals of 0, 45, 135, 270, 90, 315, 225 and 180 degrees, so
            // each 45-degree direction still gets one ray. restore then undoes them all.
            canvas.rotate(i, getWidth() / 2.0f, getHeight() / 2.0f);
            canvas.drawLine(getWidth() / 2.0f, ((getHeight() / 2.0f) - f) - ((size * 1.1f) / 100.0f),
                    getWidth() / 2.0f, (((getHeight() / 2.0f) - f) - ((size * 1.1f) / 100.0f)) - f2, paint);
        }
        canvas.restore();
    }

    @Override
    public void setColor(int color) {
        paint.setColor(color);
    }
}
