/*
 * Builds the settings screen for where and how the drawer appears: a row of four side tiles and a
 * card holding a color row and four seek bars, each seeded from saved preferences. Picking a tile
 * goes through ColorClickListener into selectButton, which swaps the highlighted tile, saves its
 * view id as "orientation_view" and starts NotificationService with id 10. saveColor stores
 * notificationColor and starts the service the same way. The panel must be created from a
 * PositionActivity, since the context is cast to it.
 */
package app.controlcenter.position;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.tools.control.center.simplecontrol.ios26.controlcenter.custom.CustomScrollView;
import com.tools.control.center.simplecontrol.ios26.screen.PositionActivity;
import com.tools.control.center.simplecontrol.ios26.service.NotificationService;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

import app.storage.Analytics;
import app.drawer.DrawerController;
import helpers.ContextHelper;
import com.tools.control.center.simplecontrol.ios26.R;

public final class PositionPanel extends LinearLayout implements DrawerController, View.OnClickListener {
    public final DrawerSeekBar sizeSeekBar;
    public final DrawerSeekBar positionSeekBar;
    public final DrawerSeekBar verticalPositionSeekBar;
    public final DrawerSeekBar opacitySeekBar;
    public final Context context;
    public final PositionActivity activity;
    /**
     * Tile currently shown as chosen; selectButton needs it non-null to clear its highlight.
     */
    public ControlTile selectedTile;
    public int notificationColor;


    public PositionPanel(Context context) {
        super(context);
        this.context = context;
        this.setBackgroundColor(Color.TRANSPARENT);
        this.setOrientation(LinearLayout.VERTICAL);
        activity = (PositionActivity) context;

        int widthDrawerMenu = ContextHelper.getBaseSize(context);
        // Each tile is 22% of the base width, so four fill 88%; a base of 1000 gives 220 px tiles
        // and 40 px padding.
        int buttonWidth = widthDrawerMenu * 22 / 100;
        int padding = widthDrawerMenu / 25;
        LinearLayout row4Btn = this.createRow();
        row4Btn.setOrientation(LinearLayout.HORIZONTAL);
        row4Btn.setGravity(Gravity.CENTER);
        // A missing preference defaults to 4, the right tile.
        int statusNotification = context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).getInt("orientation_view", 4);
        ControlTile button1 = new ControlTile(context);
        // The view id, not the listener index, is what gets saved: left 3, top 1, bottom 2, right
        // 4.
        button1.setId(3);
        button1.titleView.setText(R.string.left);
        button1.iconView.setImageResource(R.drawable.ic_position_left);
        button1.setLayoutClick(new ColorClickListener(this, 0));
        button1.applyState(statusNotification == 3);
        row4Btn.addView(button1, buttonWidth, -2);
        ControlTile button2 = new ControlTile(context);
        button2.setId(1);
        button2.titleView.setText(R.string.top);
        button2.iconView.setImageResource(R.drawable.ic_position_top);
        button2.setLayoutClick(new ColorClickListener(this, 1));
        button2.applyState(statusNotification == 1);
        row4Btn.addView(button2, buttonWidth, -2);
        ControlTile button3 = new ControlTile(context);
        button3.setId(2);
        button3.titleView.setText(R.string.bottom);
        button3.iconView.setImageResource(R.drawable.ic_position_bottom);
        button3.setLayoutClick(new ColorClickListener(this, 2));
        button3.applyState(statusNotification == 2);
        row4Btn.addView(button3, buttonWidth, -2);
        ControlTile button4 = new ControlTile(context);
        button4.setId(4);
        button4.titleView.setText(R.string.right);
        button4.iconView.setImageResource(R.drawable.ic_position_right);
        button4.setLayoutClick(new ColorClickListener(this, 3));
        button4.applyState(statusNotification == 4);
        row4Btn.addView(button4, buttonWidth, -2);
        if (statusNotification == 1) {
            selectedTile = button2;
        } else if (statusNotification == 3) {
            selectedTile = button1;
        } else if (statusNotification == 4) {
            selectedTile = button4;
        } else {
            // Value 2 and any value not matched above fall back to the bottom tile.
            selectedTile = button3;
        }


        int[] sizeArr = AppPrefs.getDrawerSize(context);

        LinearLayout settingsRow = this.createRow();
        settingsRow.setBackgroundResource(R.drawable.bg_settings_row);
        ColorPickerRow colorPickerRow = new ColorPickerRow(context);

        colorPickerRow.setColorResult(new ColorClickListener(this, 4));
        settingsRow.addView(colorPickerRow, -1, widthDrawerMenu * 16 / 100);


        positionSeekBar = new DrawerSeekBar(context);
        positionSeekBar.setTitle(R.string.width);
        positionSeekBar.setOnSeekBarChange(this);


        settingsRow.addView(positionSeekBar, -1, -2);
        // Maps the first drawer size entry, minus padding, to a percent of 45% of the base; base
        // 1000 and entry 265 give (265 - 40) * 100 / 450 = 50, using integer division.
        positionSeekBar.setSeekBarProgress(((sizeArr[0] - padding) * 100 / (widthDrawerMenu * 45 / 100)));

        sizeSeekBar = new DrawerSeekBar(context);
        sizeSeekBar.setTitle(R.string.size);
        sizeSeekBar.setOnSeekBarChange(this);


        settingsRow.addView(sizeSeekBar, -1, -2);
        sizeSeekBar.setMaxProgress(AppPrefs.getMaxSize(context));
        sizeSeekBar.setSeekBarProgress(sizeArr[1]);


        notificationColor = AppPrefs.getPrefs(context).getInt("color_notification", Color.parseColor("#50000000"));


        opacitySeekBar = new DrawerSeekBar(context);
        // Alpha is scaled by 256, so the default alpha 0x50 (80) shows 31 and full alpha 255 shows
        // 99.
        opacitySeekBar.setSeekBarProgress(Color.alpha(notificationColor) * 100 / (0xff + 1));
        opacitySeekBar.setTitle(R.string.opacity);
        opacitySeekBar.setOnSeekBarChange(this);


        settingsRow.addView(opacitySeekBar, -1, -2);


        verticalPositionSeekBar = new DrawerSeekBar(context);
        verticalPositionSeekBar.setTitle(R.string.position_vertical);
        verticalPositionSeekBar.setOnSeekBarChange(this);
        // The vertical bar spans the whole screen height in pixels.
        verticalPositionSeekBar.setMaxProgress(context.getResources().getDisplayMetrics().heightPixels);

        // The default vertical position is mid-screen, e.g. 1200 on a display 2400 px tall.
        int heightDealt = context.getResources().getDisplayMetrics().heightPixels / 2;
        int positionNotificationPosition = context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).getInt("position_with_vertical", heightDealt);


        verticalPositionSeekBar.setSeekBarProgress(positionNotificationPosition);
        settingsRow.addView(verticalPositionSeekBar, -1, -2);
    }

    public final LinearLayout createRow() {

        // Tablets size rows from half the screen width.
        int width = context.getResources().getBoolean(R.bool.isTablet) ? context.getResources().getDisplayMetrics().widthPixels / 2 : context.getResources().getDisplayMetrics().widthPixels;
        LinearLayout row = new LinearLayout(this.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        MarginLayoutParams params = new LayoutParams(-1, -2);
        int padding = width / 25;
        // Side margins are width/25 and the bottom margin width/30; a 1080 px width gives 43 and
        // 36.
        params.setMargins(padding, 0 / 100, padding, width / 30);


        // Rows stack in the order createRow is called, so the tile row sits above the settings
        // card.
        addView(row, params);

        return row;
    }

    public final Intent createServiceIntent(int id) {
        Intent intent = new Intent(getContext(), NotificationService.class);
        // Both callers here pass 10.
        intent.putExtra("data_id_notification", id);
        return intent;
    }

    public final void selectButton(ControlTile tile) {
        // Clears the old highlight before replacing the reference, then highlights the new tile.
        selectedTile.applyState(false);
        selectedTile = tile;
        selectedTile.applyState(true);
        SharedPreferences prefs = AppPrefs.getPrefs(getContext());
        int id = tile.getId();
        prefs.edit().putInt("orientation_view", id).apply();
        // The service is started only after the new id has been written.
        activity.startService(this.createServiceIntent(10));
        String label;
        if (tile.getId() == 1) {
            label = "btn_top";
        } else if (tile.getId() == 4) {
            label = "btn_right";
        } else if (tile.getId() == 2) {
            label = "btn_bottom";
        } else {
            if (tile.getId() != 3) {
                // An id outside 1 to 4 is still saved and sent to the service, but not logged.
                return;
            }

            label = "btn_left";
        }

        Analytics.logEvent(activity, "select", label, "drawer_position_scr");
    }

    public final void saveColor() {
        int color = notificationColor;
        AppPrefs.getPrefs(this.getContext()).edit().putInt("color_notification", color).apply();
        activity.startService(this.createServiceIntent(10));
    }

    @Override
    public void onClick(View view) {

    }


    public void setSv(CustomScrollView sv) {
        // All four seek bars get the same scroll view.
        opacitySeekBar.setSv(sv);
        positionSeekBar.setSv(sv);
        sizeSeekBar.setSv(sv);
        verticalPositionSeekBar.setSv(sv);
    }
}
