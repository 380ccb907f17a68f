/*
 * Builds a vertical column of a title TextView over a SeekBarView, both sized from the screen
 * width, and makes itself the bar's change listener. setTitle sets the text and the view id
 * together. The other setters pass their values straight to the bar or keep the DrawerController
 * for later use.
 */
package app.controlcenter.position;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tools.control.center.simplecontrol.ios26.controlcenter.custom.CustomScrollView;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

import app.drawer.DrawerController;
import helpers.ContextHelper;
import com.tools.control.center.simplecontrol.ios26.R;

/**
 * A titled SeekBarView of the position screen. The title's string id is also the view's id, which
 * tells SeekBarView which drawer setting a release writes.
 */
public final class DrawerSeekBar extends LinearLayout implements SeekChangeListener {
    public final TextView titleView;
    public final SeekBarView seekBar;
    public DrawerController controller;

    public DrawerSeekBar(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        int screenWidth = ContextHelper.screenWidth(context);
        titleView = new TextView(context);
        AppPrefs.setTextColorRes(titleView, R.color.text_primary);
        // The text size is 3.5% of the screen width in pixels; a 1080-pixel-wide screen gives 37.8
        // px.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth * 3.5f / 100.0f);
        // The left padding is a twentieth of the width and the top padding a fiftieth, using
        // integer division: 54 and 21 px on a 1080-pixel screen.
        titleView.setPadding(screenWidth / 20, screenWidth / 50, 0, 0);
        addView(titleView, -2, -2);
        seekBar = new SeekBarView(context);
        seekBar.setOnSeekBarChangeListener(this);
        // The bar fills the width (-1) and is a tenth of the width tall, 108 px at 1080, while the
        // title above wraps its content (-2).
        addView(seekBar, -1, screenWidth * 10 / 100);
    }

    public void setTitle(int titleRes) {
        titleView.setText(titleRes);
        setId(titleRes);
    }

    public void setOnSeekBarChange(DrawerController controller) {
        this.controller = controller;
    }

    public void setSeekBarProgress(int progress) {
        seekBar.setCurrentProgress(progress);
    }

    public void setMaxProgress(long max) {
        seekBar.setMaxProgress(max);
    }

    public void setSeekBarColor(int color) {
        seekBar.setSeekBarColor(color);
    }

    public void setSv(CustomScrollView scrollView) {
        seekBar.setCustomScrollView(scrollView);
    }
}
