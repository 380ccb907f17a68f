/*
 * Builds the panel's status row in code: a row of small icons packed to its end edge, a percentage
 * label and a drawn battery. Every icon is created hidden; the rotation, do-not-disturb and third
 * indicator icons are not shown by any code here. refresh shows the Wi-Fi mark from the
 * wifiEnabled field and the data mark from its argument, and, given a battery reading, sets the
 * label and the SaveModeIcon's level and charging flag before redrawing it. setBatterySaveMode
 * changes only the battery's colour state.
 */
package panel;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tools.control.center.simplecontrol.ios26.model.ItemBattery;

import helpers.ContextHelper;
import items.ControlItemView;
import com.tools.control.center.simplecontrol.ios26.R;

/**
 * The status row at the top of the panel: rotation lock, do-not-disturb and GPS indicators, Wi-Fi
 * and mobile data marks, the battery percentage and the battery icon.
 */
public final class BatterySaveTileView extends ControlItemView {
    public final ImageView rotationIcon;
    public final ImageView lockIndicator;
    public final ImageView dndIcon;
    public final ImageView indicatorView;
    public final ImageView gpsIndicator;
    public final ImageView wifiIcon;
    public final ImageView dataIcon;
    public final TextView levelText;
    public final SaveModeIcon saveModeIcon;
    /**
     * Read by refresh, which takes no Wi-Fi argument: set this first, then call refresh, for the
     * Wi-Fi mark to change.
     */
    public boolean wifiEnabled;
    /** Mobile data on. */
    public boolean state;

    public BatterySaveTileView(Context context) {
        super(context, ContextHelper.getBaseSize(context), Color.TRANSPARENT);
        setBackground(null);
        // Icon size is a twenty-second of the tile's base size; a size of 660 gives 30-pixel
        // icons, 24-pixel text and a 60×30 battery.
        int h = this.size / 22;
        LinearLayout row = new LinearLayout(context);
        // END gravity packs the children against the end edge in the order added, so the battery
        // ends up last, at that edge.
        row.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        addView(row, -1, -1);
        rotationIcon = icon(context, row, R.drawable.ic_rotation_lock_on, h);
        // Aliases of the same views, not separate icons.
        lockIndicator = rotationIcon;
        dndIcon = icon(context, row, R.drawable.ic_dnd_on, h);
        indicatorView = dndIcon;
        gpsIndicator = icon(context, row, R.drawable.ic_panel_bluetooth, h);
        dataIcon = icon(context, row, R.drawable.ic_panel_mobile_data, h);
        wifiIcon = icon(context, row, R.drawable.ic_panel_wifi, h);
        levelText = new TextView(context);
        levelText.setTextColor(Color.WHITE);
        levelText.setTextSize(0, h * 0.8f);
        row.addView(levelText, -2, -2);
        saveModeIcon = new SaveModeIcon(context);
        row.addView(saveModeIcon, h * 2, h);
        // Draws a first state at once: data mark off, with the current battery status.
        refresh(false, ContextHelper.getBatteryStatus(context));
    }

    private static ImageView icon(Context context, LinearLayout row, int image, int size) {
        ImageView view = new ImageView(context);
        view.setImageResource(image);
        view.setVisibility(View.GONE);
        row.addView(view, size, size);
        return view;
    }

    /** Shows the Wi-Fi and data marks and, when given, the battery level and charging state. */
    public final void refresh(boolean dataOn, ItemBattery battery) {
        this.state = dataOn;
        wifiIcon.setVisibility(wifiEnabled ? View.VISIBLE : View.GONE);
        dataIcon.setVisibility(dataOn ? View.VISIBLE : View.GONE);
        // With a null reading the label and level keep their last values; only the marks change
        // and the battery is redrawn.
        if (battery != null) {
            levelText.setText(battery.getPer() + "%");
            saveModeIcon.level = battery.getPer();
            // isChange becomes the icon's enabled flag, which SaveModeIcon paints green.
            saveModeIcon.enabled = battery.isChange();
        }
        saveModeIcon.invalidate();
    }

    /**
     * Same as refresh under another name.
     */
    public final void updateBatterySaver(boolean dataOn, ItemBattery battery) {
        refresh(dataOn, battery);
    }

    public final void setBatterySaveMode(boolean saver) {
        saveModeIcon.saver = saver;
        saveModeIcon.invalidate();
    }
}
