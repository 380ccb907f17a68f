/*
 * A tile that shows a BlurBitmapTarget in place of the inherited icon, over a two-layer transition
 * background. setState fades the background only when the enabled flag changes. It then either
 * restarts the target's circle animation or sets its final on or off bitmap at once.
 */
package control.tile;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.RelativeLayout;

import helpers.ContextHelper;
import com.tools.control.center.simplecontrol.ios26.R;

public final class ToggleTile extends BaseTile {
    public final BlurBitmapTarget circleView;
    public boolean enabled;
    public final TransitionDrawable transition;

    public ToggleTile(final Context context, int i_widthpx, int i) {
        super(context, i_widthpx, i);

        removeView(icon);

        // Padding is 23/400 of the width in int arithmetic: width 400 gives 23 px.
        int b_padding = (i_widthpx * 23) / 400;
        setPadding(b_padding, b_padding, b_padding, b_padding);

        circleView = new BlurBitmapTarget(context);
        addView(circleView, new RelativeLayout.LayoutParams(-1, -1));

        final float background_radius = (i_widthpx * 35) / 100;

        this.transition = new TransitionDrawable(new Drawable[]{
            ContextHelper.createBackground(
                background_radius,
                i
            ),
            ContextHelper.createBackground(
                background_radius,
                Color.parseColor("#c3ffffff")
            ),
        });
        setBackground(this.transition);
    }

    public final void setState(boolean z, boolean z2) {
        // The transition runs only on a real change, because reverseTransition flips direction and
        // repeated calls would put the background out of step with enabled.
        if (enabled != z) {
            enabled = z;
            TransitionDrawable drawable = this.transition;
            if (!z) {
                drawable.reverseTransition(300);
            } else {
                drawable.startTransition(300);
            }
        }

        BlurBitmapTarget blurBitmapTarget = circleView;
        // checked is set even when it is unchanged, because the animation reads it at its peak to
        // choose the bitmap.
        blurBitmapTarget.checked = z;

        if (z2) {
            blurBitmapTarget.expanding = true;
            blurBitmapTarget.radius = 0;
            blurBitmapTarget.host.post(blurBitmapTarget.ticker);
            return;
        }
        final int drawableId = z ? R.drawable.ic_dnd_on : R.drawable.ic_dnd_off;
        blurBitmapTarget.blurred = blurBitmapTarget.loadBitmap(drawableId);
        blurBitmapTarget.invalidate();
    }
}
