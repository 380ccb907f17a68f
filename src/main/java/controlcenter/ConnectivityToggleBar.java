/*
 * Builds a control of three icon buttons and a nested ToggleIconsLayout, laid out as a two-by-two
 * grid with RelativeLayout rules. A touch only stores the touched view in selectedView through
 * SelectionTouchListener. Nothing runs until onSelectionConfirmed, which acts on that view through
 * the GestureActions listener given to setConnectClickResult and then clears the selection. The
 * icons show airplane, mobile-data and Wi-Fi drawables, whatever their field names say.
 */
package controlcenter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import controls.ControlCallback;
import items.ControlItemView;
import helpers.ContextHelper;
import app.controlcenter.GestureActions;
import app.controlcenter2.ControlCenterView;
import com.tools.control.center.simplecontrol.ios26.R;

public final class ConnectivityToggleBar extends ControlItemView {
    public final ImageView bluetoothIcon;
    public ControlCallback clickListener;
    public final ImageView hotspotIcon;
    public final ToggleIconsLayout iconLayout;
    public final ImageView wifiIcon;

    public ConnectivityToggleBar(Context context, int size, int gap) {
        super(context, size, gap);
        // Sizes derive from size: with size 1000 each cell is 140 px square, and cornerRadius is
        // 40, used as icon padding and as margins.
        int iconWidth = (size * 14) / 100;
        int cornerRadius = size / 25;

        wifiIcon = createIcon(context, R.drawable.ic_panel_airplane, 123, cornerRadius);

        RelativeLayout.LayoutParams wifiLayoutParams = new RelativeLayout.LayoutParams(iconWidth, iconWidth);

        wifiLayoutParams.setMargins(cornerRadius, cornerRadius, cornerRadius, cornerRadius);

        addView(wifiIcon, wifiLayoutParams);


        bluetoothIcon = createIcon(context, R.drawable.ic_panel_mobile_data, 124, cornerRadius);

        // createIcon must set the ids before these rules, since RelativeLayout resolves rules by
        // sibling id. Rule 17 is END_OF and 6 is ALIGN_TOP, so this icon sits beside the first.
        int wifiIconId = wifiIcon.getId();

        RelativeLayout.LayoutParams bluetoothLayoutParams = new RelativeLayout.LayoutParams(iconWidth, iconWidth);

        bluetoothLayoutParams.addRule(17, wifiIconId);
        bluetoothLayoutParams.addRule(6, wifiIconId);

        bluetoothLayoutParams.setMargins(0, 0, 0, 0);

        addView(bluetoothIcon, bluetoothLayoutParams);


        hotspotIcon = createIcon(context, R.drawable.ic_panel_wifi, 126, cornerRadius);

        int iconTopId = wifiIcon.getId();
        RelativeLayout.LayoutParams rotationLayoutParams = new RelativeLayout.LayoutParams(iconWidth, iconWidth);

        // Rule 3 is BELOW and 18 is ALIGN_START, so this icon sits under the first one in the left
        // column.
        rotationLayoutParams.addRule(3, iconTopId);
        rotationLayoutParams.addRule(18, iconTopId);

        rotationLayoutParams.setMargins(0, 0, 0, 0);

        addView(hotspotIcon, rotationLayoutParams);


        iconLayout = new ToggleIconsLayout(context, size);

        iconLayout.setId(125);

        // Touching the nested layout also only records it as the selection; onSelectionConfirmed
        // turns that into a pager switch.
        iconLayout.setOnTouchListener(new SelectionTouchListener(this, 0));

        RelativeLayout.LayoutParams rightGroupParams = new RelativeLayout.LayoutParams(
                iconWidth, iconWidth
        );

        // Fills the bottom-right cell: after the third icon and below the second.
        rightGroupParams.addRule(17, hotspotIcon.getId());
        rightGroupParams.addRule(3, bluetoothIcon.getId());

        rightGroupParams.setMargins(cornerRadius, cornerRadius, 0, 0);
        addView(iconLayout, rightGroupParams);


        setIconBackground(wifiIcon, false, -1);
        setIconBackground(bluetoothIcon, false, -1);
        setIconBackground(hotspotIcon, false, -1);
    }

    public final ImageView createIcon(Context context, int iconResId, int id, int padding) {

        ImageView icon = new ImageView(context);

        icon.setPadding(padding, padding, padding, padding);
        icon.setImageResource(iconResId);
        icon.setId(id);

        icon.setOnTouchListener(new SelectionTouchListener(this, 1));

        return icon;
    }

    public final void setIconBackground(ImageView imageView, boolean isActive, int color) {
        // The radius is a quarter of the inherited width value, so width 400 gives 100; in the
        // inactive case the color argument is ignored.
        float radius = (25f * (float) width) / 100;

        if (isActive) {
            imageView.setBackground(ContextHelper.createRoundedDrawable(radius, color));
        } else {
            imageView.setBackground(ContextHelper.createRoundedDrawable(radius, Color.parseColor("#30ffffff")));
        }
    }
    public View selectedView;


    @Override
    public final void onSelectionConfirmed() {
        View view = selectedView;
        if (view != null) {
            // Each branch needs clickListener to be a GestureActions: the first icon opens
            // airplane settings, the second mobile data and the third Wi-Fi.
            if (view == wifiIcon) {
                ((GestureActions) clickListener).openAirplaneSettings();
            } else if (view == bluetoothIcon) {
                ((GestureActions) clickListener).openDataSettings();
            } else if (view == hotspotIcon) {
                ((GestureActions) clickListener).openWifiSettings();
            } else if (view == iconLayout) {
                // Selecting the nested layout scrolls the panel's pager to page index 2 with
                // animation, and only when that panel view exists.
                ControlCenterView panel = ((GestureActions) clickListener).panel.controlPanelView;
                if (panel != null) {
                    panel.pager.setCurrentItem(2, true);
                }
            }
            selectedView = null;
        }
    }

    @Override
    public final boolean onSelectionCleared(ControlCenterView panel) {
        // Drops the pending selection without running its action and reports true.
        selectedView = null;
        return true;
    }

    public void setConnectClickResult(ControlCallback listener) {
        clickListener = listener;
    }
}
