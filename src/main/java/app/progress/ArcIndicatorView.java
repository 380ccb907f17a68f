/*
 * Draws a level indicator: a filled speaker-like outline with up to three arcs to its right, or a
 * diagonal stroke when progress is zero. setProgress turns progress into arcOffset and clears both
 * paths, and onDraw rebuilds them from that offset. The outline shifts left by arcOffset, so the
 * group stays near the center as arcs grow. All sizes are fractions of strokeBase, which the
 * constructor fixes.
 */
package app.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import com.tools.control.center.simplecontrol.ios26.R;
import helpers.ContextHelper;

public final class ArcIndicatorView extends IndicatorView {
    public final float strokeBase;
    public final Path arcPath;
    public final Path tickPath;
    public float arcOffset;

    public ArcIndicatorView(Context context) {
        this(context, ContextHelper.getAccentColor(context));
    }

    public ArcIndicatorView(Context context, int baseViewScale) {
        super(context);
        // A scale of 0 falls back to the screen width in pixels, halved on tablets. A 1080-pixel
        // phone gives strokeBase 1080 and a stroke width of 4.32.
        if (baseViewScale == 0) {
            baseViewScale = context.getResources().getBoolean(R.bool.isTablet)
                    ? context.getResources().getDisplayMetrics().widthPixels / 2
                    : context.getResources().getDisplayMetrics().widthPixels;
        }
        strokeBase = baseViewScale;
        paint.setDither(true);
        paint.setPathEffect(new CornerPathEffect(strokeBase / 150.0f));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeBase / 250.0f);
        arcPath = new Path();
        tickPath = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = (getWidth() / 2.0f) - arcOffset;
        float tickLeft = cx + ((1.5f * strokeBase) / 100.0f);
        // The closed polygon is a box reaching 3.4% of strokeBase left of tickLeft. It joins a
        // flare that widens from 1.19% to 2.8% of strokeBase above and below the center.
        tickPath.moveTo(tickLeft, getHeight() / 2.0f);
        tickPath.lineTo(tickLeft, (getHeight() / 2.0f) - ((2.8f * strokeBase) / 100.0f));
        tickPath.lineTo(tickLeft - ((1.8f * strokeBase) / 100.0f), (getHeight() / 2.0f) - ((1.19f * strokeBase) / 100.0f));
        tickPath.lineTo(tickLeft - ((3.4f * strokeBase) / 100.0f), (getHeight() / 2.0f) - ((1.19f * strokeBase) / 100.0f));
        tickPath.lineTo(tickLeft - ((3.4f * strokeBase) / 100.0f), (getHeight() / 2.0f) + ((1.19f * strokeBase) / 100.0f));
        tickPath.lineTo(tickLeft - ((1.8f * strokeBase) / 100.0f), (getHeight() / 2.0f) + ((1.19f * strokeBase) / 100.0f));
        tickPath.lineTo(tickLeft, (getHeight() / 2.0f) + ((2.8f * strokeBase) / 100.0f));
        tickPath.lineTo(tickLeft, getHeight() / 2.0f);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(tickPath, paint);
        if (progress == 0) {
            // Zero progress: a diagonal stroke through the center
            float progressHalf = (2.1f * strokeBase) / 100.0f;
            // With strokeBase 100 the stroke runs from 3.15 left of and 2.1 above the center to
            // 3.15 right of and 2.1 below it.
            float halfWidth = (3.0f * progressHalf) / 2.0f;
            arcPath.moveTo((getWidth() / 2.0f) - halfWidth, (getHeight() / 2.0f) - progressHalf);
            arcPath.lineTo((getWidth() / 2.0f) + halfWidth, (getHeight() / 2.0f) + progressHalf);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(arcPath, paint);
            canvas.drawPath(arcPath, paint);
            return;
        }
        for (int i = 0; i < 3; i++) {
            // Each radius is 1% of strokeBase smaller than the one before. With strokeBase 1000
            // and progress 50, arcOffset is 10, so the radii are 15 and 5; the third radius would
            // be -5, which ends the loop.
            float radius = (arcOffset * 1.5f) - ((i * strokeBase) / 100.0f);
            if (radius <= 0.0f) {
                break;
            }
            float diameter = radius * 2.0f;
            float progressHalf = (diameter * 3.0f) / 4.0f;
            // The 90-degree sweep from -45 degrees keeps each arc on the right of its bounds, so
            // it opens away from the outline.
            arcPath.addArc(
                    tickLeft - (diameter / 5.0f),
                    (getHeight() / 2.0f) - progressHalf,
                    diameter + tickLeft,
                    (getHeight() / 2.0f) + progressHalf,
                    -45.0f,
                    90.0f
            );
        }
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(arcPath, paint);
    }

    @Override
    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setProgress(int progress) {
        tickPath.reset();
        arcPath.reset();
        // With strokeBase 1000, progress 100 gives arcOffset 20. Resetting the paths first leaves
        // the next draw with shapes for this value only.
        arcOffset = ((progress * strokeBase) * 2.0f) / 10000.0f;
        super.setProgress(progress);
    }

}
