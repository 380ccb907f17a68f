/*
 * A wide panel row showing the current screen-off timeout: a small rounded badge holding a short
 * label such as "30s", with a title beside it. The constructor leaves the badge empty, so
 * refreshTimeout must be called to fill it. A click leads either to the permission request or to
 * the control view's time label.
 */
package control.tile;

import android.content.Context;
import android.graphics.Color;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.controlcenter.GestureActions;
import app.controlcenter2.ControlCenterView;
import com.tools.control.center.simplecontrol.ios26.util.SettingsPermission;
import items.ControlItemView;
import androidx.core.content.res.ResourcesCompat;
import helpers.ContextHelper;
import com.tools.control.center.simplecontrol.ios26.R;

public final class ScreenTimeoutTile extends ControlItemView {
    public final TextView titleView;
    public final TextView valueView;

    public ScreenTimeoutTile(Context context, int i_widthpx, int i) {
        super(context, i_widthpx, i);

        // The badge side is 12.8% of the width and the spacing 3.2%, both truncated: width 1000
        // gives a 128 px badge and 32 px spacing.
        final int i_iconSize = (int) ((i_widthpx * 12.8f) / 100.0f);
        final int i_spacing = (int) ((i_widthpx * 3.2f) / 100.0f);

        valueView = new TextView(context);
        // The badge needs an id so the title can be placed END_OF it.
        valueView.setId(123);
        valueView.setGravity(17);
        valueView.setSingleLine();
        valueView.setTextColor(Color.WHITE);
        valueView.setTypeface(ResourcesCompat.getFont(context, R.font.panel_sans));
        valueView.setTextSize(0, (i_widthpx * 3.8f) / 100.0f);
        valueView.setBackground(ContextHelper.createRoundedBackground(
            (i_widthpx * 22) / 100,
            Color.parseColor("#FF9F0A")
        ));

        RelativeLayout.LayoutParams valParams = new RelativeLayout.LayoutParams(
            i_iconSize,
            i_iconSize
        );
        valParams.addRule(RelativeLayout.CENTER_VERTICAL);
        valParams.setMargins(i_spacing, 0, i_spacing / 2, 0);
        addView(valueView, valParams);

        titleView = new TextView(context);
        // 16 is Gravity.CENTER_VERTICAL, so the title sits at the start edge and is centred
        // vertically.
        titleView.setGravity(Gravity.START | 16);
        titleView.setTextColor(Color.WHITE);
        titleView.setTypeface(ResourcesCompat.getFont(context, R.font.panel_sans));
        titleView.setTextSize(0, (i_widthpx * 3.5f) / 100.0f);
        titleView.setText(R.string.panel_screen_timeout);

        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
            -1,
            i_iconSize
        );
        titleParams.addRule(RelativeLayout.END_OF, valueView.getId());
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleParams.setMargins(0, 0, i_spacing, 0);
        addView(titleView, titleParams);
    }

    @Override
    public final boolean handleClick(final ControlCenterView controlView) {
        // Without write-settings permission the panel is dismissed before permission is requested;
        // the click counts as handled in both cases.
        if (!SettingsPermission.canWrite(getContext())) {
            controlView.controlCallback.dismissPanel();
            controlView.requestPermission();
            return true;
        }
        controlView.attachTimeLabel();
        return true;
    }

    public final void refreshTimeout() {
        final String displayText;
        // Reads the timeout in milliseconds, defaulting to 30000, and integer-divides it to
        // seconds.
        final int seconds = Settings.System.getInt(getContext().getContentResolver(),
            "screen_off_timeout", 30000) / 1000;

        // Each value snaps to a preset by these bounds: 45000 ms becomes 45 s and shows "1m", and
        // 600000 ms becomes 600 s and shows "10m". Anything from 650 s up shows "30m", and zero or
        // negative values show "15s".
        if (seconds < 20) {
            displayText = "15s";
        } else if (seconds < 40) {
            displayText = "30s";
        } else if (seconds < 70) {
            displayText = "1m";
        } else if (seconds < 150) {
            displayText = "2m";
        } else if (seconds < 350) {
            displayText = "5m";
        } else if (seconds < 650) {
            displayText = "10m";
        } else {
            displayText = "30m";
        }
        valueView.setText(displayText);
    }
}
