/*
 * An ItemControlTile whose background is replaced by a two-layer TransitionDrawable: the given
 * colour and a fixed colour. The drawable is kept in a field so callers can cross-fade it.
 */
package control.tile;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

import helpers.ContextHelper;

public final class TransitionTile extends ItemControlTile {
    public final TransitionDrawable transition;

    public TransitionTile(final Context context, int color) {
        // The shorter constructors fill in the screen size and a fixed background colour. They
        // also collapse the int argument to 1 when it equals 1 and to 0 otherwise.
        this(context, ContextHelper.getScreenSize(context), color == 1 ? 1 : 0);
    }

    public TransitionTile(final Context context, int i_widthpx, int color) {
        this(context, i_widthpx, Color.parseColor("#99000000"), color == 1 ? 1 : 0);
    }

    public TransitionTile(final Context context, int i_widthpx, int color, int i) {
        super(context, i_widthpx, color);

        final float background_radius = (i_widthpx * 35) / 100;

        this.transition = new TransitionDrawable(new Drawable[]{
            ContextHelper.createBackground(
                background_radius,
                color
            ),
            ContextHelper.createBackground(
                background_radius,
                Color.parseColor("#c3ffffff")
            ),
        });
        setBackground(this.transition);
    }
}
