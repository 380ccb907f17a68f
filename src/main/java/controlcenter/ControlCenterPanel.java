/*
 * Shows six StatusTileViews stacked in one column. A click on a tile runs a ToggleActionRunnable
 * whose action code, 2 to 7, picks what the tile does through the listener set by
 * setConnectClickResult. show and hide animate alpha and scale around the centre and set
 * isAnimating. The end action, a ToggleActionRunnable with code 1 or 0, clears it.
 */
package controlcenter;

import android.content.Context;
import android.widget.RelativeLayout;

import app.listener.TargetClickListener;

import controls.ControlCallback;
import helpers.ContextHelper;
import com.tools.control.center.simplecontrol.ios26.R;

public final class ControlCenterPanel extends RelativeLayout {

    public static final int defaultState = 0;
    public final StatusTileView bluetoothTile;
    public ControlCallback clickListener;
    public final StatusTileView dataTile;
    public final Context context;
    public final StatusTileView hotspotTile;
    public boolean isAnimating;
    public boolean isVisible;
    public final StatusTileView locationTile;
    public final StatusTileView rotationTile;
    public float speed;
    public final StatusTileView wifiTile;

    public ControlCenterPanel(Context context) {
        super(context);
        this.context = context;
        ContextHelper.getScreenWidth(context);
        this.context.getResources().getBoolean(R.bool.isTablet);

        setAlpha(1.0f);

        // Ids 343 to 348 must stay distinct, because rebuildLayout chains tiles with BELOW rules
        // that look them up by id. Field names don't match content: wifiTile shows the airplane
        // icon and runs action 2.
        wifiTile = createTile(context, 343, R.drawable.ic_panel_airplane, R.string.panel_airplane, new ToggleActionRunnable(this, 2));
        bluetoothTile = createTile(context, 344, R.drawable.ic_panel_mobile_data, R.string.panel_mobile_data, new ToggleActionRunnable(this, 3));
        locationTile = createTile(context, 345, R.drawable.ic_panel_bluetooth, R.string.panel_bluetooth, new ToggleActionRunnable(this, 4));
        dataTile = createTile(context, 346, R.drawable.ic_panel_sync, R.string.panel_sync, new ToggleActionRunnable(this, 5));
        hotspotTile = createTile(context, 347, R.drawable.ic_panel_wifi, R.string.panel_wifi, new ToggleActionRunnable(this, 6));
        rotationTile = createTile(context, 348, R.drawable.ic_panel_hotspot, R.string.panel_hotspot, new ToggleActionRunnable(this, 7));

        // Called last, since it adds every tile field and they must already exist.
        rebuildLayout();
    }

    public static StatusTileView createTile(Context context, int id, int iconResId, int titleResId, ToggleActionRunnable action) {

        StatusTileView tile = new StatusTileView(context);
        tile.setId(id);

        tile.iconView.setImageResource(iconResId);
        tile.titleView.setText(titleResId);

        tile.setOnClickListener(new TargetClickListener(action, 10));
        return tile;
    }

    public final void rebuildLayout() {
        // Removing the old children first lets the method run again; re-adding a view that still
        // has a parent would throw IllegalStateException.
        removeAllViews();

        Context context = this.context;
        // Tile width is the screen width, halved on tablets. With 1080 px, gap is 54 and half is
        // 27, giving 27 px side padding, 54 px top and bottom padding, and 18 px (gap / 3) above
        // each following tile.
        int tileWidth = ContextHelper.getScreenWidth(context);

        if (context.getResources().getBoolean(R.bool.isTablet)) {
            tileWidth /= 2;
        }

        int gap = tileWidth / 20;
        int half = gap / 2;


        setPadding(half, gap, half, gap);

        // Height -2 is WRAP_CONTENT, so each tile is as tall as its icon and two text lines.
        LayoutParams params = new LayoutParams(tileWidth, -2);

        params.setMargins(0, half, 0, half);

        addView(wifiTile, params);


        LayoutParams params2 = new LayoutParams(tileWidth, -2);
        // Rule 3 is BELOW. The screen order is wifiTile, hotspotTile, bluetoothTile, locationTile,
        // rotationTile, dataTile, whatever the field order.
        params2.addRule(3, wifiTile.getId());
        params2.setMargins(0, gap / 3, 0, half);

        addView(hotspotTile, params2);


        LayoutParams params3 = new LayoutParams(tileWidth, -2);
        params3.addRule(3, hotspotTile.getId());

        params3.setMargins(0, gap / 3, 0, half);

        addView(bluetoothTile, params3);


        LayoutParams params4 = new LayoutParams(tileWidth, -2);
        params4.addRule(3, bluetoothTile.getId());

        params4.setMargins(0, gap / 3, 0, half);

        addView(locationTile, params4);


        LayoutParams params5 = new LayoutParams(tileWidth, -2);
        params5.addRule(3, locationTile.getId());

        params5.setMargins(0, gap / 3, 0, half);

        addView(rotationTile, params5);


        LayoutParams params6 = new LayoutParams(tileWidth, -2);
        params6.addRule(3, rotationTile.getId());
        params6.setMargins(0, gap / 3, 0, half);
        addView(dataTile, params6);
    }

    /**
     * isVisible turns false at once, while isAnimating stays true through the 250 ms fade to
     * transparent at 80% scale; the view is neither removed nor made gone.
     */
    public final void hide() {
        this.isVisible = false;
        this.isAnimating = true;

        this.animate()
                .alpha(0.0f)
                .scaleX(0.8f)
                .scaleY(0.8f)
                .setDuration(250L)
                .withEndAction(new ToggleActionRunnable(this, 0))
                .start();
    }

    public final void show() {
        this.isVisible = true;

        // Scaling around the centre needs the pivot set before the scale reset; onMeasure keeps it
        // current when the size changes.
        this.setPivotX((float) this.getWidth() / 2);
        this.setPivotY((float) this.getHeight() / 2);

        this.setScaleX(0.8f);
        this.setScaleY(0.8f);

        this.isAnimating = true;

        // Animates from whatever alpha the view currently has up to fully opaque.
        this.animate()
                .alpha(1.0f)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(250L)
                .withEndAction(new ToggleActionRunnable(this, 1))
                .start();


    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        this.setPivotX((float) this.getMeasuredWidth() / 2);
        this.setPivotY((float) this.getMeasuredHeight() / 2);
    }

    public void setConnectClickResult(ControlCallback listener) {
        clickListener = listener;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
