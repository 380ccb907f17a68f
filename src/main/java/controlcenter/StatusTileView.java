/*
 * Builds a tile with an icon over a title line and a status line, all sized from the screen width,
 * halved on tablets. setIconState sets the status text to the on or off string. It also gives the
 * icon an oval background in the given color, or a translucent white when off. The other setters
 * just replace text.
 */
package controlcenter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import helpers.ContextHelper;
import com.tools.control.center.simplecontrol.ios26.R;

public final class StatusTileView extends LinearLayout {
    public static final int defaultColor = Color.parseColor("#30ffffff");
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView contentView;

    public StatusTileView(Context context) {
        super(context);

        int width = ContextHelper.getScreenWidth(context);

        if (context.getResources().getBoolean(R.bool.isTablet)) {
            width /= 2;
        }

        // With a 1080 px width: padding 43, icon 151 px square, text 29.16 px, and a 13 px gap
        // above the title.
        int padding = width / 25;


        // Orientation 1 is VERTICAL and gravity 1 is CENTER_HORIZONTAL, so the children stack
        // centred.
        setOrientation(1);
        setGravity(1);

        setPadding(padding, 0, padding, 0);

        int iconSize = (width * 14) / 100;


        float textSize = width * 2.7f / 100.0f;

        ImageView statusView = new ImageView(context);

        statusView.setPadding(padding, padding, padding, padding);
        iconView = statusView;


        addView(statusView, iconSize, iconSize);


        TextView titleView = new TextView(context);

        titleView.setTextColor(Color.WHITE);
        // Pixel units ignore screen density and the user's font scale, keeping the text in
        // proportion to the screen width.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // A single ellipsized line keeps long text from wrapping and changing the tile's height.
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);

        titleView.setTypeface(ResourcesCompat.getFont(context, R.font.panel_sans));
        this.titleView = titleView;

        LayoutParams titleParams = new LayoutParams(
                -2, -2
        );

        titleParams.setMargins(0, width / 80, 0, 0);

        addView(titleView, titleParams);

        TextView contentView = new TextView(context);

        contentView.setTextColor(Color.WHITE);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        contentView.setSingleLine();
        contentView.setEllipsize(TextUtils.TruncateAt.END);

        contentView.setTypeface(ResourcesCompat.getFont(context, R.font.panel_sans));
        this.contentView = contentView;

        LayoutParams contentParams = new LayoutParams(
                -2, -2

        );
        addView(contentView, contentParams);
    }

    public final void setIconState(int color, boolean isActive) {
        View icon;
        GradientDrawable drawable;

        if (isActive) {

            contentView.setText(R.string.panel_on);


            icon = iconView;
            drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            // A new drawable is made on each call. The 150 px is only its intrinsic size: as a
            // background it is stretched to the icon view's bounds.
            drawable.setSize(150, 150);
            drawable.setColor(color);
            icon.setBackground(drawable);

            return;
        }


        contentView.setText(R.string.panel_off);


        icon = iconView;
        drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setSize(150, 150);
        // The off state ignores the color argument.
        drawable.setColor(defaultColor);
        icon.setBackground(drawable);

    }

    /**
     * Takes a string resource id, unlike the String overload below.
     */
    public void setContent(int content) {
        contentView.setText(content);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }
}
