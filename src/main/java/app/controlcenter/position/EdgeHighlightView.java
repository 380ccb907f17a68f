/*
 * Draws a translucent rounded strip along one edge of the view; position picks the edge and
 * edgeThickness, read from the stored sizes, sets its depth. On every layout the view's bounds are
 * registered as a system gesture exclusion area. On Android 10 and later, edge swipes over the
 * strip therefore go to the app rather than to system gestures. setColor and setPosition redraw at
 * once.
 */
package app.controlcenter.position;

import android.graphics.Color;
import android.os.Build;
import android.view.View;

import androidx.core.view.ViewCompat;
import helpers.ContextHelper;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

import java.util.ArrayList;

public final class EdgeHighlightView extends View {

    /**
     * 1 is the top, 2 the bottom, 3 the left, and any other value the right edge; the default of 0
     * therefore draws on the right.
     */
    public int position;
    public final android.graphics.Paint paint;
    public float edgeThickness;
    public final ArrayList exclusionRects;
    public final android.graphics.Rect bounds;

    public EdgeHighlightView(android.content.Context ctx) {
        super(ctx);
        this.edgeThickness = AppPrefs.getSizes(this.getContext())[1];
        this.exclusionRects = new ArrayList();
        // Flag 1 turns on anti-aliasing.
        android.graphics.Paint paint = new android.graphics.Paint(1);
        paint.setStyle(android.graphics.Paint.Style.FILL);
        paint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
        paint.setStrokeJoin(android.graphics.Paint.Join.ROUND);
        paint.setColor(Color.parseColor("#90afd8f7"));
        this.paint = paint;
        this.bounds = new android.graphics.Rect();
    }

    @Override
    public final void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        EdgeHighlightView vp = this;
        // The corner radius is 2% of screen width, for example 21.6 px on a 1080 px screen.
        float cornerRadius = ((float) ContextHelper.screenWidth(vp.getContext()) / 50.0F);
        int position = this.position;
        float left;
        float right;
        float top;
        float bottom;
        if (position == 1) {
            left = 0.0F;
            right = ((float) vp.getWidth());
            top = (float) 0;
            bottom = vp.edgeThickness;
        } else if (position == 2) {
            left = 0.0F;
            right = ((float) vp.getWidth());
            top = ((float) vp.getHeight()) - vp.edgeThickness;
            bottom = ((float) vp.getHeight());
        } else if (position != 3) {
            left = vp.getWidth() - vp.edgeThickness;
            right = (float) vp.getWidth();
            top = (float) 0;
            bottom = vp.getHeight();
        } else {
            left = 0.0F;
            right = vp.edgeThickness;
            top = (float) 0;
            bottom = vp.getHeight();
        }
        canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, this.paint);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.bounds.set(left, top, right, bottom);
        ArrayList exclusionRects = this.exclusionRects;
        // The list is cleared first so only the latest bounds stay registered. A copy is added so
        // later bounds.set calls do not change the registered rectangle.
        exclusionRects.clear();
        exclusionRects.add(new android.graphics.Rect(this.bounds));
        int sdk = 29;
        if (Build.VERSION.SDK_INT >= sdk) {
            ViewCompat.setSystemGestureExclusionRects(this, exclusionRects);
        }

    }

    public void setColor(int color) {
        this.paint.setColor(color);
        this.invalidate();
    }

    public void setPosition(int position) {
        this.position = position;
        this.invalidate();
    }
}
