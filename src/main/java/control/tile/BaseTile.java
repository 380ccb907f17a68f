/*
 * Base tile that adds a full-size icon padded by 5% of the width and sets a rounded background of
 * the given colour, with a radius of 35% of the width; both values are truncated to whole pixels.
 */
package control.tile;

import android.content.Context;
import android.widget.ImageView;

import items.ControlItemView;
import helpers.ContextHelper;

public abstract class BaseTile extends ControlItemView {
    public final ImageView icon;

    public BaseTile(Context context, int i_widthpx, int i) {
        super(context, i_widthpx, i);
        final int b_padding = (int) ((((float) i_widthpx) * 5.0f) / 100.0f);

        this.icon = new ImageView(context);
        icon.setPadding(b_padding, b_padding, b_padding, b_padding);

        setBackground(
            ContextHelper.createBackground(
                (i_widthpx * 35) / 100,
                i
            )
        );
        addView(icon, -1, -1);
    }
}
