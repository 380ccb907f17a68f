/*
 * Builds a horizontal row with a bold title that takes the spare width and a round preview of the
 * saved notification color on its right. Tapping the preview goes to a SelectionClickListener, and
 * setColorResult stores the listener that is to receive a picked color.
 */
package app.controlcenter.position;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

import app.fonts.FontLoader;
import helpers.ContextHelper;
import app.language.SelectionClickListener;
import com.tools.control.center.simplecontrol.ios26.R;

public final class ColorPickerRow extends LinearLayout {
    public static final int NO_SELECTION;
    public ColorResultListener result;
    public final ShadowDotView preview;


    public ColorPickerRow(Context context) {
        super(context);
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        int baseSize = ContextHelper.getBaseSize(context);
        TextView title = new TextView(this.getContext());
        AppPrefs.setTextColorRes(title, R.color.text_primary);
        title.setTypeface(FontLoader.load(R.font.custom_bold, context));
        title.setText(R.string.color_background);
        // Unit 0 is pixels: 3.5% of the base size, e.g. 35 px for a base of 1000.
        title.setTextSize(0, (float) baseSize * 3.5F / 100.0F);
        // Zero width with weight 1 lets the title fill whatever space the preview leaves.
        MarginLayoutParams params = new LayoutParams(0, -2, 1.0F);
        params.setMargins(baseSize / 20, 0, 0, 0);
        this.addView(title, params);
        preview = new ShadowDotView(context);
        int color = AppPrefs.getPrefs(context).getInt("color_notification", Color.parseColor("#50000000"));
        preview.shadowPaint.setColor(color);
        // The stored color may be translucent (the default has alpha 0x50); the preview is forced
        // opaque so the color itself shows.
        preview.shadowPaint.setAlpha(255);
        preview.invalidate();
        // The preview is a square 14% of the base size, 140 px for a base of 1000.
        int previewSize = baseSize * 14 / 100;
        this.addView(preview, previewSize, previewSize);
        this.preview.setOnClickListener(new SelectionClickListener(1, this, context));
    }

    public void setColorResult(ColorResultListener listener) {
        result = listener;
    }

    static {
        NO_SELECTION = 0;
    }

}
