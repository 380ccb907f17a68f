/*
 * Carries selection, on/off and close events from control center tiles and the overlay back to a
 * ControlCenterView. onSelect records the item as both pending and selected without pressing it,
 * and closeOverlay dismisses the panel. accept pushes a Boolean state into the battery saver tile
 * and colours two icons green.
 */
package app.controlcenter2;

import tiles.TileSelectListener;

import app.progress.OnGoneListener;

import android.graphics.Color;

import com.tools.control.center.simplecontrol.ios26.model.ItemBattery;

import helpers.ContextHelper;

import app.controlcenter.GestureActions;

import items.ControlItemView;
import items.ItemListener;



import controlcenter.ConnectivityToggleBar;
import controlcenter.ControlCenterPanel;

public final class ControlCenterActions implements TileSelectListener, OnGoneListener, ItemListener, OverlayPanel {
    /**
     * Every branch of closeOverlay does the same thing, so kind has no effect in the code here.
     */
    public final int kind;
    public final ControlCenterView owner;

    public ControlCenterActions(ControlCenterView controlCenterView, int i) {
        this.kind = i;
        this.owner = controlCenterView;
    }

    public final void closeOverlay() {
        switch (this.kind) {
            case 1:
                GestureActions panelListener = this.owner.controlCallback;
                // The callback may be null, and then closing does nothing.
                if (panelListener != null) {
                    panelListener.dismissPanel();
                }
                break;
            case 2:
                GestureActions panelListener2 = this.owner.controlCallback;
                if (panelListener2 != null) {
                    panelListener2.dismissPanel();
                }
                break;
            default:
                GestureActions panelListener3 = this.owner.controlCallback;
                if (panelListener3 != null) {
                    panelListener3.dismissPanel();
                }
                break;
        }
    }

    @Override
    public void onSelect(ControlItemView controlItemView) {
        ControlCenterView controlCenterView = this.owner;
        // Unlike ControlCallback.onSelect, no onPressed call follows, so the item gets no pressed
        // state from here.
        controlCenterView.pendingItemView = controlItemView;
        controlCenterView.controlItemView = controlItemView;
    }

    @Override
    public void accept(Object obj) {
        Boolean value = (Boolean) obj;
        ControlCenterView controlCenterView = this.owner;
        // obj must be a Boolean; a null is unboxed here and throws NullPointerException.
        boolean enabled = value;
        // Fresh battery info is read on each call and passed along with the flag.
        ItemBattery itemBattery = ContextHelper.getBatteryInfo(controlCenterView.getContext());
        controlCenterView.batterySaveTile.updateBatterySaver(enabled, itemBattery);
        ConnectivityToggleBar connectivityToggleBar = controlCenterView.connectivityBar;
        // When mobile data is on, the same green marks its icon in the connectivity bar and its tile
        // on the connectivity page.
        connectivityToggleBar.setIconBackground(connectivityToggleBar.bluetoothIcon, enabled, Color.parseColor("#34C759"));
        ControlCenterPanel controlCenterPanel = controlCenterView.controlPanel;
        int green = Color.parseColor("#34C759");
        controlCenterPanel.bluetoothTile.setIconState(green, enabled);
    }
}
