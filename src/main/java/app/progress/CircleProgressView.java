/*
 * Draws a rounded bar: the canvas is clipped to a round rectangle, filled with the background
 * colour, then filled from the bottom up to progress percent in the fill colour. setProgress
 * clamps to 0..100 and redraws. The corner radius starts at 7% of the given size, and
 * setCornerRadius replaces it.
 */
package app.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/** A slider's body: a rounded bar of `background` filled from the bottom to `progress` percent. */
public final class CircleProgressView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int fillColor;
    public final int backgroundColor;
    public float cornerRadius;
    public int progress;
    private final RectF rect = new RectF();
    private final Path clip = new Path();

    public CircleProgressView(Context context, int size, int fillColor, int backgroundColor) {
        super(context);
        this.fillColor = fillColor;
        this.backgroundColor = backgroundColor;
        // The float division keeps fractions, e.g. size 400 gives 28 px and size 150 gives 10.5.
        this.cornerRadius = size * 7 / 100.0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rect.set(0, 0, getWidth(), getHeight());
        clip.reset();
        // rect and clip are reused each frame; without reset a second rounded rect would be added
        // to the path.
        clip.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        paint.setColor(backgroundColor);
        canvas.drawRect(rect, paint);
        paint.setColor(fillColor);
        // The fill's top edge: at a height of 200 and progress 30 it is 200 * 70 / 100 = 140, so
        // the bottom 60 px are filled.
        canvas.drawRect(0, getHeight() * (100 - progress) / 100.0f, getWidth(), getHeight(), paint);
        canvas.restore();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        invalidate();
    }
}
