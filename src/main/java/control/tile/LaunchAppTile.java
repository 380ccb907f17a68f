/*
 * A tile that opens this app's own launcher activity on tap and then closes the overlay panel. The
 * constructor adds a launch icon with a fixed 12 px padding over the inherited icon. It then
 * resets the background from the inherited size and colour fields.
 */
package control.tile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.Toast;

import app.ads2.AdRegistry;
import app.ads2.RemoteConfigHelper;
import app.controlcenter2.OverlayPanel;
import helpers.ContextHelper;
import com.tools.control.center.simplecontrol.ios26.R;

public final class LaunchAppTile extends BaseTile {
    public OverlayPanel listener;

    public LaunchAppTile(final Context context) {
        super(context, ContextHelper.getScreenSize(context), Color.parseColor("#99000000"));
        final int borderSize = this.size;
        final int gradientStartColor = this.background;

        final ImageView iconView = new ImageView(context);
        iconView.setImageResource(R.drawable.ic_panel_launch_app);
        iconView.setPadding(12, 12, 12, 12);

        // Uses the same int-first radius rule as the base tile: size 250 gives 87.
        final float background_radius = (borderSize * 35) / 100;
        setBackground(
            ContextHelper.createBackground(
                background_radius,
                gradientStartColor
            )
        );
        addView(iconView, -1, -1);
    }

    @Override
    public final void performAction() {
        // When the remote config flag is on, the rewarded-ad handler is told to skip its next
        // foreground event before the app is brought forward.
        if ("config_ads_resume_by_click_view_setting_control".length() != 0 &&
            RemoteConfigHelper.getInstance().getBoolean("config_ads_resume_by_click_view_setting_control")
        ) {
            AdRegistry.getInstance().getRewardedHandler().markSkipNextForeground();
        }

        // A missing launch intent ends in one short toast, and any exception during lookup or
        // start ends in another, rather than a crash.
        try {
            final Intent launchIntent = getContext().getPackageManager().getLaunchIntentForPackage(
                getContext().getPackageName()
            );
            if (launchIntent != null) {
                getContext().startActivity(launchIntent);
            } else {
                Toast.makeText(
                    getContext(),
                    "App not found!",
                    Toast.LENGTH_SHORT
                ).show();
            }
        } catch (final Exception e) {
            Toast.makeText(
                getContext(),
                "Error!",
                Toast.LENGTH_SHORT
            ).show();
        }

        // The overlay is closed whatever the launch outcome was.
        final OverlayPanel controlCallback = this.listener;
        if (controlCallback != null) {
            controlCallback.closeOverlay();
        }
    }

    public void setOnGoneResult(final OverlayPanel callback) {
        this.listener = callback;
    }
}
