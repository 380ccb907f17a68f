/*
 * Carries out one settings-screen action chosen by an action code and a mode. Mode 0 handles code
 * 11 (open the write-settings screen and then GuideActivity), 12 (request missing Bluetooth
 * permissions or toggle the adapter), 13 (open notification settings) and 14 (request storage read
 * permission). Any other mode only logs the maybe-later click for code 11. Codes 11, 13 and 14
 * call markSkipNextForeground on the rewarded handler before leaving the app.
 */
package app.control

import app.storage.Analytics
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.tools.control.center.simplecontrol.ios26.screen.GuideActivity
import com.tools.control.center.simplecontrol.ios26.screen.SettingActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ads2.AdRegistry

class SettingActionHandler(
    private val action: Int,
    private val activity: SettingActivity,
    private val mode: Int
) : () -> Unit {
    /**
     * Both branches call handle, so mode makes no difference here; handle makes the choice.
     */
    public override fun invoke() {
        when (mode) {
            0 -> {
                handle()
            }

            else -> {
                handle()
            }
        }
    }

    public fun handle() {
        val action = this.action
        val activity = this.activity
        // Codes other than 11 to 14 in mode 0, and codes other than 11 in any other mode, do
        // nothing.
        when (mode) {
            0 -> {
                when (action) {
                    11 -> {
                        Analytics.logEvent(
                            activity,
                            "click",
                            "btn_go_to_settings",
                            "system_setting_scr"
                        )
                        AdRegistry.getInstance().getRewardedHandler().markSkipNextForeground()
                        try {
                            val intent = Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse("package:${activity.getPackageName()}"))
                            // NEW_TASK with CLEAR_TASK starts the system screen in a fresh task,
                            // and EXCLUDE_FROM_RECENTS keeps it out of recents.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                            activity.startActivity(intent)
                            // GuideActivity is started right after the settings screen. If the
                            // first startActivity throws, for example when no activity handles the
                            // action, GuideActivity is not started and the exception is ignored.
                            val intent2 = Intent(activity, GuideActivity::class.java)
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                            intent2.putExtra("init_param", 1)
                            activity.startActivity(intent2)
                        } catch (unused: Exception) {
                        }
                        return
                    }

                    12 -> {
                        val listBuilder = mutableListOf<String>()
                        // Collects each Bluetooth permission not yet granted, where 0 is
                        // PackageManager.PERMISSION_GRANTED.
                        for (str in SettingActivity.BLUETOOTH_PERMISSIONS) {
                            if (ContextCompat.checkSelfPermission(activity, str) != 0) {
                                listBuilder.add(str)
                            }
                        }
                        if (!listBuilder.isEmpty()) {
                            val array =
                                listBuilder.toTypedArray()
                            // Only the missing permissions are requested, and the adapter is not
                            // toggled on this call.
                            activity.permissionLauncher.launch(
                                array,
                            )
                        } else {
                            val adapter =
                                activity.getSystemService("bluetooth") as BluetoothManager
                            // On API 31 and later the adapter comes from BluetoothManager; older
                            // versions use BluetoothAdapter.getDefaultAdapter.
                            activity.bluetoothAdapter = if (Build.VERSION.SDK_INT >= 31) {
                                adapter.adapter
                            } else {
                                BluetoothAdapter.getDefaultAdapter()
                            }
                            // On API 31 and later, without BLUETOOTH_CONNECT the adapter is stored
                            // but never toggled.
                            if (Build.VERSION.SDK_INT >= 31 && ContextCompat.checkSelfPermission(
                                    activity,
                                    "android.permission.BLUETOOTH_CONNECT"
                                ) != 0
                            ) {
                                return
                            }
                            val adapter2 = activity.bluetoothAdapter
                            if (adapter2 != null) {
                                // A null adapter, as on devices without Bluetooth, leaves
                                // everything as it is. Otherwise an enabled adapter is disabled
                                // and a disabled one enabled.
                                if (adapter2.isEnabled) {
                                    adapter2.disable()
                                } else {
                                    adapter2.enable()
                                }
                            }
                        }
                        return
                    }

                    13 -> {
                        AdRegistry.getInstance().getRewardedHandler().markSkipNextForeground()
                        // On API 26 and later this opens this app's notification settings through
                        // APP_PACKAGE; older versions open the general settings screen. Unlike
                        // code 11, this startActivity is not wrapped in try.
                        val intent3 = if (Build.VERSION.SDK_INT >= 26) {
                            Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                                .putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName())
                        } else {
                            Intent("android.settings.SETTINGS")
                        }
                        activity.startActivity(intent3)
                        return
                    }

                    14 -> {
                        AdRegistry.getInstance().getRewardedHandler().markSkipNextForeground()
                        // 3 is the request code the activity's permission result callback receives
                        // for this request.
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf("android.permission.READ_EXTERNAL_STORAGE"),
                            3
                        )
                        return
                    }

                }
            }

            else -> {
                // Outside mode 0, code 11 only logs the maybe-later click, under the same screen
                // name as the go-to-settings click.
                if (action == 11) {
                    Analytics.logEvent(
                        activity,
                        "click",
                        "btn_maybe_later",
                        "system_setting_scr"
                    )
                    return
                }
            }
        }
    }
}
