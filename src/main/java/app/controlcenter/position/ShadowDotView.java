/*
 * Draws one filled, anti-aliased circle centered in the view with a soft grey glow; the fill color
 * is set by whoever holds shadowPaint.
 */
package app.controlcenter.position;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import helpers.ContextHelper;

public final class ShadowDotView extends View {
    public final Paint shadowPaint;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = this.getWidth() / 2.0F;
        float centerY = this.getHeight() / 2.0F;
        // Radius is a twenty-fifth of the base size, e.g. 40 px for a base of 1000, regardless of
        // the view's own size.
        canvas.drawCircle(centerX, centerY, (float) ContextHelper.getBaseSize(this.getContext()) / 25.0F, shadowPaint);
    }

    public ShadowDotView(Context context) {
        super(context);
        int baseSize = ContextHelper.getBaseSize(context);
        this.shadowPaint = new Paint(1);
        float size = (float) baseSize;
        // Shadow blur is 1.4% of the base size with no offset, so the glow is even all round.
        this.shadowPaint.setShadowLayer(1.4F * size / 100.0F, 0.0F, 0.0F, Color.parseColor("#aaaaaa"));
        this.shadowPaint.setStyle(Paint.Style.FILL);
    }
}
