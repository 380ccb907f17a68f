package control.tile;

import android.content.Context;
import android.graphics.Color;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import helpers.ContextHelper;

/**
 * The screen timeout picker shown over the panel: one row a choice; a tap writes the choice to the
 * system setting and updates the timeout tile.
 */
public final class ViewTimeLabel extends LinearLayout {
    public static final int[] SECONDS = {15, 30, 60, 120, 300, 600, 1800};
    public static final String[] LABELS = {"15s", "30s", "1m", "2m", "5m", "10m", "30m"};
    public final TextView[] rows = new TextView[SECONDS.length];
    public ScreenTimeoutTile viewTime;

    public ViewTimeLabel(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int size = ContextHelper.getBaseSize(context);
        setBackground(ContextHelper.createBackground(size / 20, Color.parseColor("#e6303030")));
        for (int i = 0; i < SECONDS.length; i++) {
            TextView row = new TextView(context);
            row.setText(LABELS[i]);
            row.setTextColor(Color.WHITE);
            row.setTextSize(0, size * 4.0f / 100.0f);
            row.setGravity(Gravity.CENTER);
            row.setPadding(size / 10, size / 50, size / 10, size / 50);
            final int seconds = SECONDS[i];
            row.setOnClickListener(v -> select(seconds));
            rows[i] = row;
            addView(row, -1, -2);
        }
    }

    public void setViewTime(ScreenTimeoutTile tile) {
        this.viewTime = tile;
    }

    /** Writes the choice (needs the write-settings grant, which the tile checked). */
    public final void select(int seconds) {
        try {
            Settings.System.putInt(getContext().getContentResolver(), "screen_off_timeout", seconds * 1000);
        } catch (SecurityException ignored) {
        }
        updateTime();
        if (viewTime != null) {
            viewTime.refreshTimeout();
        }
    }

    /** Marks the row of the current setting. */
    public final void updateTime() {
        int current = Settings.System.getInt(getContext().getContentResolver(), "screen_off_timeout", 30000) / 1000;
        for (int i = 0; i < SECONDS.length; i++) {
            rows[i].setTextColor(SECONDS[i] == current ? Color.parseColor("#FF9F0A") : Color.WHITE);
        }
    }
}
