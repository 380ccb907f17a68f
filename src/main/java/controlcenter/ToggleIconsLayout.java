/*
 * Lays out three half-cell icons, showing Bluetooth, sync and hotspot drawables, in the top-start,
 * top-end and bottom-start corners; ConnectivityToggleBar uses it as its fourth cell. A size of 0
 * means derive it from the screen width, halved on tablets. Each icon starts in the translucent
 * inactive style, and setIconBackground switches one to a rounded background in a given color.
 */
package controlcenter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import helpers.ContextHelper;
import com.tools.control.center.simplecontrol.ios26.R;

public final class ToggleIconsLayout extends RelativeLayout {

    public final ImageView firstIcon;
    public final int iconSize;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;

    public ToggleIconsLayout(Context context, int size) {
        super(context);


        if (size == 0) {
            size = ContextHelper.getScreenWidth(context);

            if (context.getResources().getBoolean(R.bool.isTablet)) {
                size /= 2;
            }
        }

        this.iconSize = size;

        // With size 1000: cell width 140, each icon 70 px square, cornerRadius 40, first icon
        // padding 10, the others 13, and a 5 px gap between icons.
        int iconWidth = (size * 14) / 100;
        int cornerRadius = size / 25;

        int innerPadding = cornerRadius / 4;


        ImageView firstIcon = new ImageView(context);

        firstIcon.setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        firstIcon.setImageResource(R.drawable.ic_panel_bluetooth);
        // Ids 123 to 125 only need to be unique among this layout's children, since the rules here
        // refer only to siblings.
        firstIcon.setId(123);

        this.firstIcon = firstIcon;


        int halfSize = iconWidth / 2;
        LayoutParams firstParams = new LayoutParams(
                halfSize, halfSize
        );

        // Rule 10 is ALIGN_PARENT_TOP and 20 is ALIGN_PARENT_START, placing the icon in the
        // top-start corner.
        firstParams.addRule(10);
        firstParams.addRule(20);

        addView(firstIcon, firstParams);

        int secondInnerPadding = cornerRadius / 3;

        ImageView secondIcon = new ImageView(context);

        secondIcon.setPadding(secondInnerPadding, secondInnerPadding, secondInnerPadding, secondInnerPadding);
        secondIcon.setImageResource(R.drawable.ic_panel_sync);
        secondIcon.setId(124);

        this.secondIcon = secondIcon;

        LayoutParams secondParams = new LayoutParams(
                halfSize, halfSize
        );

        // Rule 17 (END_OF) places it after the first icon, 10 at the top and 21 (ALIGN_PARENT_END)
        // at the end edge.
        secondParams.addRule(17, firstIcon.getId());
        secondParams.addRule(10);
        secondParams.addRule(21);

        int smallMargin = cornerRadius / 8;

        secondParams.setMargins(smallMargin, 0, 0, 0);
        addView(secondIcon, secondParams);


        ImageView thirdIcon = new ImageView(context);

        thirdIcon.setPadding(secondInnerPadding, secondInnerPadding, secondInnerPadding, secondInnerPadding);
        thirdIcon.setImageResource(R.drawable.ic_panel_hotspot);
        thirdIcon.setId(125);

        this.thirdIcon = thirdIcon;

        LayoutParams thirdParams = new LayoutParams(
                halfSize, halfSize
        );

        // Rule 3 (BELOW) puts it under the first icon, 20 at the start edge and 12
        // (ALIGN_PARENT_BOTTOM) at the bottom.
        thirdParams.addRule(3, firstIcon.getId());
        thirdParams.addRule(20);
        thirdParams.addRule(12);

        thirdParams.setMargins(0, smallMargin, 0, 0);
        addView(thirdIcon, thirdParams);


        setIconBackground(firstIcon, false, -1);
        setIconBackground(secondIcon, false, -1);
        setIconBackground(thirdIcon, false, -1);
    }

    public final void setIconBackground(ImageView imageView, boolean isActive, int color) {
        // The radius comes from the whole layout size, not the icon width, so size 1000 gives 250;
        // the inactive case ignores the color argument.
        float radius = (25f * (float) iconSize) / 100;

        if (isActive) {
            imageView.setBackground(ContextHelper.createRoundedDrawable(radius, color));
        } else {
            imageView.setBackground(ContextHelper.createRoundedDrawable(radius, Color.parseColor("#30ffffff")));
        }
    }
}
