/*
 * Runs one of several actions, chosen by the code it was built with. Codes 0 and 1 end
 * ControlCenterPanel's hide and show animations. Codes 2 to 7 are tile clicks that reach the
 * panel's listener as a GestureActions and, through it, the ControlCenterOverlay. Most click codes
 * forward to a GestureActions method: 4 toggles Bluetooth, 5 flips automatic sync and the rest
 * open tethering settings. With no listener set, a click does nothing.
 */
package controlcenter;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.tools.control.center.simplecontrol.ios26.screen.SettingActivity;
import com.tools.control.center.simplecontrol.ios26.service.NotificationService;
import com.tools.control.center.simplecontrol.ios26.util.AppUtils;

import app.ads2.AdRegistry;
import controls.ControlCallback;
import androidx.core.content.ContextCompat;
import app.controlcenter.ControlCenterOverlay;
import app.controlcenter.GestureActions;

public final class ToggleActionRunnable implements Runnable {
    public final int action;
    public final ControlCenterPanel panel;

    public ToggleActionRunnable(ControlCenterPanel controlCenterPanel, int action) {
        this.action = action;
        this.panel = controlCenterPanel;
    }

    // Actions 0 and 1 end the hide/show animations; the others handle tile clicks.
    @Override
    public final void run() {
        // Codes match the ControlCenterPanel tiles: 2 airplane, 3 mobile data, 4 Bluetooth, 5
        // sync, 6 Wi-Fi, 7 hotspot.
        switch (action) {
            case 0:
                // As the animation's end action, clearing isAnimating marks the hide or show as
                // finished.
                panel.isAnimating = false;
                return;
            case 1:
                panel.isAnimating = false;
                return;
            case 2: {
                ControlCallback controlClickListener = panel.clickListener;
                if (controlClickListener != null) {
                    ((GestureActions) controlClickListener).openAirplaneSettings();
                }
                return;
            }
            case 3: {
                ControlCallback controlClickListener = panel.clickListener;
                if (controlClickListener != null) {
                    ((GestureActions) controlClickListener).openDataSettings();
                }
                return;
            }
            case 4: {
                ControlCallback controlClickListener = panel.clickListener;
                if (controlClickListener != null) {
                    GestureActions gestureActions = (GestureActions) controlClickListener;
                    // checkSelfPermission returns 0 for granted; any missing permission breaks out
                    // of the labelled block to the code that asks for permissions instead of
                    // toggling.
                    int sdk = Build.VERSION.SDK_INT;
                    ControlCenterOverlay controlCenterOverlay = gestureActions.panel;
                    permissionCheck: {
                        // API 31 and above need BLUETOOTH_CONNECT and BLUETOOTH_SCAN; older levels
                        // need ACCESS_FINE_LOCATION and BLUETOOTH.
                        if (sdk >= 31) {
                            NotificationService service = controlCenterOverlay.service;
                            Intent[] intents = AppUtils.intents;
                            if (ContextCompat.checkSelfPermission(service, "android.permission.BLUETOOTH_CONNECT") != 0
                                    || ContextCompat.checkSelfPermission(controlCenterOverlay.service, "android.permission.BLUETOOTH_SCAN") != 0) {
                                break permissionCheck;
                            }
                        } else {
                            NotificationService service = controlCenterOverlay.service;
                            Intent[] intents = AppUtils.intents;
                            if (ContextCompat.checkSelfPermission(service, "android.permission.ACCESS_FINE_LOCATION") != 0
                                    || ContextCompat.checkSelfPermission(controlCenterOverlay.service, "android.permission.BLUETOOTH") != 0) {
                                break permissionCheck;
                            }
                        }
                        if (sdk >= 33) {
                            // Apps can no longer toggle Bluetooth directly, so ask the system.
                            if (controlCenterOverlay.bluetoothAdapter == null) {
                                // With no adapter, returns before pendingAction changes or the
                                // panel closes.
                                return;
                            }
                            // pendingAction is set to 5 before the request screen starts, and the
                            // panel is closed afterwards whether or not the request could start.
                            controlCenterOverlay.pendingAction = 5;
                            boolean enabled = controlCenterOverlay.bluetoothAdapter.isEnabled();
                            Context context = controlCenterOverlay.service;
                            // The request matches the current state: an enabled adapter gets a
                            // disable request, otherwise an enable request. A failed start only
                            // shows a short toast.
                            if (enabled) {
                                try {
                                    Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_DISABLE");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                    Toast.makeText(context, "Error disable bluetooth!", 0).show();
                                }
                            } else {
                                try {
                                    Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                    Toast.makeText(context, "Error enable bluetooth!", 0).show();
                                }
                            }
                            controlCenterOverlay.controlListener.requestClose();
                            return;
                        }
                        // Below API 33 the adapter is switched directly and the Bluetooth tile is
                        // refreshed; a device without an adapter is left alone.
                        BluetoothAdapter bluetoothAdapter = controlCenterOverlay.bluetoothAdapter;
                        if (bluetoothAdapter == null) {
                            return;
                        }
                        if (bluetoothAdapter.isEnabled()) {
                            controlCenterOverlay.bluetoothAdapter.disable();
                        } else {
                            controlCenterOverlay.bluetoothAdapter.enable();
                        }
                        controlCenterOverlay.controlPanelView.updateBluetoothState(controlCenterOverlay.bluetoothAdapter);
                        return;
                    }
                    // Permissions are missing: request them from the settings screen.
                    Intent intent = new Intent(controlCenterOverlay.service, SettingActivity.class);
                    // NEW_TASK is needed to start an activity from the service context. CLEAR_TASK
                    // and CLEAR_TOP replace any existing task, so a fresh settings screen opens
                    // with request_permission set to 12.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("request_permission", 12);
                    // The panel is dismissed before the settings screen starts.
                    controlCenterOverlay.controlPanelView.controlCallback.dismissPanel();
                    controlCenterOverlay.service.startActivity(intent);
                    AdRegistry.getInstance().getRewardedHandler().markSkipNextForeground();
                }
                return;
            }
            case 5: {
                ControlCallback controlClickListener = panel.clickListener;
                if (controlClickListener != null) {
                    GestureActions gestureActions = (GestureActions) controlClickListener;
                    // Reads the current master sync setting and writes its negation, so each click
                    // toggles it; the sync tile is refreshed afterwards.
                    ContentResolver.setMasterSyncAutomatically(!ContentResolver.getMasterSyncAutomatically());
                    gestureActions.panel.controlPanelView.updateSyncState();
                }
                return;
            }
            case 6: {
                ControlCallback controlClickListener = panel.clickListener;
                if (controlClickListener != null) {
                    ((GestureActions) controlClickListener).openWifiSettings();
                }
                return;
            }
            // Covers code 7 and any unknown code. It sets pendingAction to 4, closes the panel,
            // then opens tethering settings, falling back to wireless settings if that start
            // throws. A failure of the fallback is not caught.
            default: {
                ControlCallback controlClickListener = panel.clickListener;
                if (controlClickListener != null) {
                    ControlCenterOverlay controlCenterOverlay = ((GestureActions) controlClickListener).panel;
                    controlCenterOverlay.pendingAction = 4;
                    controlCenterOverlay.controlListener.requestClose();
                    Context context = controlCenterOverlay.service;
                    try {
                        Intent intent = new Intent("android.settings.TETHER_SETTINGS");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
                return;
            }
        }
    }
}
