/*
 * Turns gestures and control-panel taps into changes on one ControlCenterOverlay, whose fields it
 * reads and writes directly. While isTouchEnabled is set, drags move the edge handle along the
 * screen and saveViewLocation stores its spot as a percentage. Otherwise drags slide the panel,
 * flings open it or fade it out, and taps run the action code stored in preferences. Launch
 * methods set pendingAction, close the control listener and start a settings screen.
 * fadeOutOverlay ends its fade by calling performAction on the overlay.
 */
package app.controlcenter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;

import com.tools.control.center.simplecontrol.ios26.model.ItemControl;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;
import app.controlcenter.ActionCallback;
import controls.ControlCallback;
import helpers.ContextHelper;

public final class GestureActions implements GestureCallback, ControlCallback, ActionCallback {

    /**
     * Every method works through this overlay; it is set once in the constructor.
     */
    public final ControlCenterOverlay panel;



    public GestureActions(ControlCenterOverlay controlCenterOverlay) {
        this.panel = controlCenterOverlay;
    }

    @Override
    public final void saveViewLocation() {
        ControlCenterOverlay controlCenterOverlay = this.panel;
        // Saves only while handle repositioning is on and the orientation is 3 or 4; in other
        // cases the stored percentage is left as it was.
        if (controlCenterOverlay.isTouchEnabled) {
            if (controlCenterOverlay.orientation == 3 || controlCenterOverlay.orientation == 4) {
                Point point = new Point();
                controlCenterOverlay.windowManager.getDefaultDisplay().getRealSize(point);
                // The handle's y as a whole percentage of its travel range, which is screen height
                // minus panelWidth. For example, y 500 on a 2400 px screen with panelWidth 400
                // gives 500*100/2000 = 25. dragOverlay reads locationPercent back as its starting
                // point.
                int i = (controlCenterOverlay.sidebarLayoutParams.y * 100) / (point.y - controlCenterOverlay.panelWidth);
                controlCenterOverlay.locationPercent = i;
                AppPrefs.get(controlCenterOverlay.service).edit().putInt("location_view", i).apply();
            }
        }
    }

    @Override
    public final void fadeOutOverlay() {
        ControlCenterOverlay controlCenterOverlay = this.panel;
        // Does nothing while the handle is being repositioned.
        if (!controlCenterOverlay.isTouchEnabled) {
            controlCenterOverlay.controlPanelView.cancelAnimations();
            controlCenterOverlay.controlPanelView.setClosing(true);
            // Fades the background to transparent over 400 ms. OverlayAddTask with action 1 then
            // calls performAction on the overlay, so whatever pendingAction holds is handled only
            // after the fade ends.
            controlCenterOverlay.controlPanelView.getViewBg().animate().alpha(0.0f).setDuration(400).withEndAction(new OverlayAddTask(controlCenterOverlay,1)).start();
        }
    }

    @Override
    public final void dragOverlay(float f) {
        ControlCenterOverlay controlCenterOverlay = this.panel;
        int i = controlCenterOverlay.orientation;
        // In orientations 1 and 2 vertical drags slide the panel. f is the total vertical distance
        // since the finger went down, and only its size is used. Orientations 3 and 4 slide the
        // panel from onHorizontalScroll instead.
        if (i == 2 || i == 1) {
            if (!controlCenterOverlay.isTouchEnabled) {
                controlCenterOverlay.showPanel();
                controlCenterOverlay.controlPanelView.onSlide(Math.abs(f));
            }
        } else if (controlCenterOverlay.isTouchEnabled) {
            // In repositioning mode, for any orientation other than 1 or 2, the handle follows the
            // finger from its saved spot.
            Point point = new Point();
            controlCenterOverlay.windowManager.getDefaultDisplay().getRealSize(point);
            int i2 = controlCenterOverlay.locationPercent;
            int i3 = point.y - controlCenterOverlay.panelWidth;
            // Starts from the saved percentage of the range, adds the drag and clamps the result
            // to 0..range. For example, 25 percent of a 2000 px range is 500. A drag of -700 gives
            // -200, clamped to 0; a drag of 1800 gives 2300, clamped to 2000.
            int i4 = (int) (f + ((float) ((i2 * i3) / 100)));
            if (i4 >= 0) {
                i3 = i4 > i3 ? i3 : i4;
            } else {
                i3 = 0;
            }
            controlCenterOverlay.sidebarLayoutParams.y = i3;
            // Any exception from updateViewLayout is ignored; the new y stays in
            // sidebarLayoutParams and is sent again on the next drag.
            try {
                controlCenterOverlay.windowManager.updateViewLayout(controlCenterOverlay.edgeHandleView, controlCenterOverlay.sidebarLayoutParams);
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public final void runLeftAction() {
        ControlCenterOverlay controlCenterOverlay = this.panel;
        // PanelGestureListener calls this for an upward vertical fling of more than 50 px. It
        // opens the panel in orientation 2, vibrating if the vibration_control preference is on,
        // and fades it out in orientation 1. Other orientations do nothing.
        if (!controlCenterOverlay.isTouchEnabled) {
            int i = controlCenterOverlay.orientation;
            if (i == 2) {
                controlCenterOverlay.showPanel();
                if (AppPrefs.get(controlCenterOverlay.service).getBoolean("vibration_control", false)) {
                    ContextHelper.vibrate(controlCenterOverlay.service);
                }
                controlCenterOverlay.controlPanelView.showPanel();
            } else if (i == 1) {
                fadeOutOverlay();
            }
        }
    }

    public final void openAirplaneSettings() {
        ControlCenterOverlay controlCenterOverlay = this.panel;
        // Records code 1, closes the control listener, then opens the airplane mode settings.
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service context,
        // not from an activity.
        controlCenterOverlay.pendingAction = 1;
        controlCenterOverlay.controlListener.close();
        Intent intent = new Intent("android.settings.AIRPLANE_MODE_SETTINGS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        controlCenterOverlay.service.startActivity(intent);
    }

    @Override
    public final void runDoubleTapAction() {
        ControlCenterOverlay controlCenterOverlay = this.panel;
        // The double_tap preference holds the action code, 0 when unset, and dispatchControlAction
        // acts on it. single_tap and long_press work the same way.
        controlCenterOverlay.dispatchControlAction(AppPrefs.get(controlCenterOverlay.service).getInt("double_tap", 0));
    }

    public final void openDataSettings() {
        ControlCenterOverlay controlCenterOverlay = this.panel;
        controlCenterOverlay.pendingAction = 2;
        controlCenterOverlay.controlListener.close();
        Context context = controlCenterOverlay.service;
        try {
            Intent intent;
            // Chooses the screen by API level: the internet connectivity panel from 29 on, data
            // usage settings on 28, and an explicit Settings activity component below that. Any
            // failure to start it, such as no matching activity, is ignored, and by then the
            // listener has already been closed.
            if (Build.VERSION.SDK_INT >= 29) {
                intent = new Intent("android.settings.panel.action.INTERNET_CONNECTIVITY");
            } else if (Build.VERSION.SDK_INT == 28) {
                intent = new Intent("android.settings.DATA_USAGE_SETTINGS");
            } else {
                intent = new Intent();
                intent.setComponent(new ComponentName("com.android.settings",
                        "com.android.settings.Settings$DataUsageSummaryActivity"));
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception unused) {
        }
    }

    @Override
    public final void runSingleTapAction() {
        ControlCenterOverlay controlCenterOverlay = this.panel;
        controlCenterOverlay.dispatchControlAction(AppPrefs.get(controlCenterOverlay.service).getInt("single_tap", 0));
    }

    @Override
    public final void runRightAction() {
        ControlCenterOverlay controlCenterOverlay = this.panel;
        // Called for a downward vertical fling. Mirrors runLeftAction with the orientations
        // swapped: it opens the panel in orientation 1 and fades it out in 2.
        if (!controlCenterOverlay.isTouchEnabled) {
            int i = controlCenterOverlay.orientation;
            if (i == 1) {
                controlCenterOverlay.showPanel();
                if (AppPrefs.get(controlCenterOverlay.service).getBoolean("vibration_control", false)) {
                    ContextHelper.vibrate(controlCenterOverlay.service);
                }
                controlCenterOverlay.controlPanelView.showPanel();
            } else if (i == 2) {
                fadeOutOverlay();
            }
        }
    }

    @Override
    public final void runUpAction() {
        ControlCenterOverlay controlCenterOverlay = this.panel;
        // Called for a leftward horizontal fling; opens the panel in orientation 4 and fades it
        // out in 3.
        if (!controlCenterOverlay.isTouchEnabled) {
            int i = controlCenterOverlay.orientation;
            if (i == 4) {
                controlCenterOverlay.showPanel();
                if (AppPrefs.get(controlCenterOverlay.service).getBoolean("vibration_control", false)) {
                    ContextHelper.vibrate(controlCenterOverlay.service);
                }
                controlCenterOverlay.controlPanelView.showPanel();
            } else if (i == 3) {
                fadeOutOverlay();
            }
        }
    }

    public final void dismissPanel() {
        // Closes through the control listener without touching pendingAction.
        this.panel.controlListener.close();
    }

    public final void bindItemControl(ItemControl itemControl) {
        ControlCenterOverlay controlCenterOverlay = this.panel;
        // A control with no package becomes pendingAction type*10, so type 3 gives 30. A control
        // with a package stores its package and class names and uses the code -1000.
        int i = itemControl.pkg == null ? itemControl.type * 10 : -1000;
        if (itemControl.pkg == null) {
            controlCenterOverlay.pendingAction = i;
        } else {
            controlCenterOverlay.activityPackageName = itemControl.pkg;
            controlCenterOverlay.activityClassName = itemControl.className;
            controlCenterOverlay.pendingAction = -1000;
        }
        controlCenterOverlay.controlListener.close();
    }

    @Override
    public final void onGestureEnd() {
        ControlCenterOverlay controlCenterOverlay = this.panel;
        // When not repositioning, the end of a gesture is handed to onPanelTap.
        if (!controlCenterOverlay.isTouchEnabled) {
            controlCenterOverlay.onPanelTap();
        }
    }

    @Override
    public final void onHorizontalScroll(float f) {
        ControlCenterOverlay controlCenterOverlay = this.panel;
        if (!controlCenterOverlay.isTouchEnabled) {
            int i = controlCenterOverlay.orientation;
            // Orientations 3 and 4 slide the panel with horizontal drags, the counterpart of
            // dragOverlay for orientations 1 and 2. PanelGestureListener passes the total x
            // distance since the down event.
            if (i == 3 || i == 4) {
                controlCenterOverlay.showPanel();
                controlCenterOverlay.controlPanelView.onSlide(Math.abs(f));
            }
        }
    }

    @Override
    public final void runDownAction() {
        ControlCenterOverlay controlCenterOverlay = this.panel;
        // Called for a rightward horizontal fling; opens the panel in orientation 3 and fades it
        // out in 4.
        if (!controlCenterOverlay.isTouchEnabled) {
            int i = controlCenterOverlay.orientation;
            if (i == 3) {
                controlCenterOverlay.showPanel();
                if (AppPrefs.get(controlCenterOverlay.service).getBoolean("vibration_control", false)) {
                    ContextHelper.vibrate(controlCenterOverlay.service);
                }
                controlCenterOverlay.controlPanelView.showPanel();
            } else if (i == 4) {
                fadeOutOverlay();
            }
        }
    }

    @Override
    public final void runLongPressAction() {
        ControlCenterOverlay controlCenterOverlay = this.panel;
        controlCenterOverlay.dispatchControlAction(AppPrefs.get(controlCenterOverlay.service).getInt("long_press", 0));
    }

    public final void openWifiSettings() {
        // From API 29 the Wi-Fi panel opens with pendingAction 3. On older versions no
        // pendingAction is set here; instead ControlCenterTask with code 5 runs on a new thread.
        if (Build.VERSION.SDK_INT >= 29) {
            ControlCenterOverlay controlCenterOverlay = this.panel;
            controlCenterOverlay.pendingAction = 3;
            controlCenterOverlay.controlListener.close();
            Intent intent = new Intent("android.settings.panel.action.WIFI");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            controlCenterOverlay.service.startActivity(intent);
            return;
        }
        new Thread(new ControlCenterTask(this, 5)).start();
    }

    /** Closes the panel with its fade; the pending launch runs once it is gone. */
    public final void close() {
        fadeOutOverlay();
    }

    /**
     * Another entry point to the same fade.
     */
    public final void requestClose() {
        close();
    }

    public final void onScreenOff() {
        // Goes straight to hidePanel rather than through the fadeOutOverlay path that close()
        // uses.
        this.panel.hidePanel();
    }
}
