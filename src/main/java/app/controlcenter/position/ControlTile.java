/*
 * Vertical tile that puts an icon above a single-line bold title, with every size taken as a
 * fraction of the screen width. A click goes through a TargetClickListener built on this tile.
 * applyState switches the title between the selected background and a plain one.
 * layoutClickListener is only stored here for other code to read.
 */
package app.controlcenter.position;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listener.TargetClickListener;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

import helpers.ContextHelper;
import app.fonts.FontLoader;
import app.listener.LayoutClickListener;
import com.tools.control.center.simplecontrol.ios26.R;

public final class ControlTile extends LinearLayout {

    public final ImageView iconView;
    public LayoutClickListener layoutClickListener;
    public final TextView titleView;

    public ControlTile(Context ctx) {
        super(ctx);
        // A value of 1 gives vertical orientation and horizontal centering.
        this.setOrientation(1);
        this.setGravity(1);
        int screenWidth = ContextHelper.screenWidth(ctx);
        // On a 1080 px wide screen the icon is 324 px wide and 324 * 327 / 300 = 353 px tall, the
        // padding unit is 10 px and the title margin is 30 px.
        int iconSize = screenWidth * 30 / 100;
        int padding = screenWidth / 100;
        int margin = padding * 3;
        this.setPadding(0, padding * 6, 0, padding * 2);
        this.iconView = new ImageView(ctx);
        this.addView(this.iconView, iconSize, iconSize * 327 / 300);
        this.titleView = new TextView(ctx);
        this.titleView.setGravity(1);
        AppPrefs.applyTextColor(this.titleView, R.color.text_primary);
        this.titleView.setSingleLine();
        this.titleView.setTypeface(null, Typeface.BOLD);
        // Text size is 3.1% of the screen width, 33.48 px on a 1080 px screen.
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth * 3.1f / 100.0f);
        int padding1 = screenWidth / 100;
        this.titleView.setPadding(padding1, padding1, padding1, padding1);
        // This custom bold font replaces the typeface set above.
        this.titleView.setTypeface(FontLoader.getFont(R.font.custom_bold, ctx));
        // -2 means wrap content in both directions.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(-2, -2);
        p.setMargins(0, margin, 0, margin);
        this.addView(this.titleView, p);
        this.setOnClickListener(new TargetClickListener(this, 9));
    }

    public final void applyState(boolean active) {
        TextView vp = this.titleView;
        if (active) {
            vp.setBackgroundResource(R.drawable.bg_mode_selected);
            AppPrefs.applyTextColor(vp, R.color.text_selected);
        } else {
            vp.setBackgroundColor(0);
            AppPrefs.applyTextColor(vp, R.color.text_primary);
        }

    }

    public void setLayoutClick(LayoutClickListener listener) {
        this.layoutClickListener = listener;
    }
}
