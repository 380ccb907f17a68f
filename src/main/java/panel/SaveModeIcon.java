/*
 * Draws a battery glyph sized to the view: a white rounded outline over the left nine tenths, a
 * small white terminal in the rest, and an inner bar whose length follows level and whose colour
 * follows enabled, then saver.
 */
package panel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * The status row's battery: an outline filled to `level` percent, green while charging
 * (`enabled`), yellow while battery saver is on, white otherwise.
 */
public final class SaveModeIcon extends View {
    public boolean enabled;
    public boolean saver;
    public int level = 100;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SaveModeIcon(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // The stroke is a twelfth of the height but at least one pixel; at 24 pixels high it is 2,
        // and the fill below is inset 5.
        float stroke = Math.max(1.0f, h / 12.0f);
        float body = w * 0.9f;
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        rect.set(stroke, stroke, body - stroke, h - stroke);
        canvas.drawRoundRect(rect, h / 4.0f, h / 4.0f, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(body, h / 3.0f, w, h * 2.0f / 3.0f, paint);
        // enabled wins over saver when both are set.
        paint.setColor(enabled ? Color.parseColor("#34C759") : saver ? Color.parseColor("#FFD60A") : Color.WHITE);
        float inset = stroke * 2.5f;
        // level is clamped to 0..100 first, so values outside it draw an empty or a full bar.
        rect.set(inset, inset, inset + (body - 2 * inset) * Math.max(0, Math.min(100, level)) / 100.0f, h - inset);
        canvas.drawRect(rect, paint);
    }
}
