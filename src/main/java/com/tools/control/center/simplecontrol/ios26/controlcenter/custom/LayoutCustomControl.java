/*
 * Shows an app as a horizontal row: its icon, its label and a check mark, sized from the screen
 * width and dimension resources. setApp fills the icon and label from an ItemIcon. setChecked
 * selects the check mark when that item's pkg matches the recorder_app preference, so callers bind
 * an item with both methods.
 */
package com.tools.control.center.simplecontrol.ios26.controlcenter.custom;

import app.fonts.FontLoader;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import helpers.ContextHelper;

import com.bumptech.glide.Glide;
import com.tools.control.center.simplecontrol.ios26.model.ItemIcon;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;
import com.tools.control.center.simplecontrol.ios26.R;

public class LayoutCustomControl extends LinearLayout {

    public final ImageView checkIcon;
    public final ImageView iconView;
    public final TextView labelView;
    public final Context context;

    public LayoutCustomControl(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;

        // Set the main layout properties
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // Calculate dimensions
        int buttonSize = ContextHelper.getScreenWidth(getContext());
        // The check mark's side is 4% of the screen width with integer division; on a 1080-pixel
        // screen, 1080 * 4 / 100 gives 43 pixels.
        int checkSize = buttonSize * 4 / 100;
        int iconSize = getResources().getDimensionPixelSize(R.dimen.control_icon_size);
        // Initialize icon view
        iconView = new ImageView(getContext());
        addView(iconView, iconSize, iconSize);
        int p1 = getResources().getDimensionPixelSize(R.dimen.control_padding);

        ((LayoutParams) iconView.getLayoutParams()).setMargins(p1, p1, p1, p1);


        // Initialize label view
        labelView = new TextView(getContext());
        AppPrefs.setTextColor(labelView, R.color.text_primary);
        // End padding equal to the check size keeps long labels from running up to the check mark.
        labelView.setPadding(0, 0, checkSize, 0);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.control_label_size));
        labelView.setTypeface(FontLoader.getFont(R.font.panel_sans, getContext()));
        labelView.setMaxLines(1);
        labelView.setEllipsize(TextUtils.TruncateAt.END);

        // Add label to the layout
        addView(labelView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));

        // Initialize check icon
        checkIcon = new ImageView(getContext());
        checkIcon.setImageResource(R.drawable.ic_check_selected);
        addView(checkIcon, checkSize, checkSize);
        ((LayoutParams) checkIcon.getLayoutParams()).setMargins(p1, p1, p1, p1);


    }

    public void setChecked(ItemIcon item) {
        // An unset preference reads as an empty string, so no row is checked until a package is
        // stored; a null pkg also compares false.
        String pk = AppPrefs.getPrefs(getContext()).getString("recorder_app", "");
        boolean isChecked = pk.equals(item.pkg);
        // Update the check icon based on state
        checkIcon.setSelected(isChecked);
    }

    public void setApp(ItemIcon item) {
        // Glide shows the placeholder while item.icon loads; without an icon, the bundled resource
        // in item.image is shown instead.
        if (context != null && item.icon != null) {
            Glide.with(context)
                    .load(item.icon)
                    .placeholder(R.drawable.ic_placeholder)
                    .into(iconView);
        } else {
            iconView.setImageResource(item.image);
        }

        // Set the label for the control
        labelView.setText(item.label);

    }
}
