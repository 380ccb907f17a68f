/*
 * Sets up the app's main settings screen. onCreate inflates the layout, checks that each expected
 * view exists, and passes the interactive ones to a binding that the rest of the class uses. It
 * then reads remote flags that decide whether an interstitial is loaded and a native ad is shown,
 * asks for notification permission, saves the screen size and status bar height, attaches click
 * handlers to the rows, and counts runs. An integer "request_permission" extra is passed to
 * handlePermissionRequest, which opens a PermissionDialog through showPermissionDialog. onResume
 * re-syncs the control center switch from isControlCenterEnabled.
 */
package com.tools.control.center.simplecontrol.ios26.screen;

import databinding.ActivitySettingBinding;

import dialog.PermissionDialog;

import androidx.core.content.ContextCompat;

import app.control.BaseActivity;
import base.InflateFrameJob;
import app.control.SettingActionHandler;
import app.control.SettingsClickHandler;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.ads2.AdRegistry;
import app.ads2.RemoteConfigHelper;
import analytics.AppAnalytics;
import app.async2.SwitchLambda;
import app.storage.Analytics;

import adconfig.NativeAdSizeType;
import com.ixrerex.ads.nativead.NativeSlotOptions;
import helpers.ContextHelper;
import app.listener.TargetClickListener;
import com.tools.control.center.simplecontrol.ios26.controlcenter.custom.CustomSwitch;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

import androidx.activity.result.contract.ActivityResultContracts;
import holder.ValueHolder;
import result.ResultLauncher;
import com.tools.control.center.simplecontrol.ios26.R;

public final class SettingActivity extends BaseActivity {
    /**
     * Four permission names, chosen once at class load. On API 31 and above they are
     * BLUETOOTH_SCAN, BLUETOOTH_ADVERTISE and BLUETOOTH_CONNECT. Below API 31 they are BLUETOOTH,
     * BLUETOOTH_ADMIN and ACCESS_COARSE_LOCATION. ACCESS_FINE_LOCATION is last in both cases.
     */
    public static final String[] BLUETOOTH_PERMISSIONS;
    public ActivitySettingBinding binding;
    /**
     * Both are set from remote config in onCreate and stay false until then. They gate the
     * interstitial load and the native ad.
     */
    public boolean showInterstitial, showNative;
    public BluetoothAdapter bluetoothAdapter;
    public final ResultLauncher activityLauncher = registerForResult(
            new ValueHolder(12),
            new ActivityResultContracts.StartActivityForResult()
    );
    /**
     * Used in onCreate to request POST_NOTIFICATIONS.
     */
    public final ResultLauncher permissionLauncher = registerForResult(
            new InflateFrameJob(this),
            new ActivityResultContracts.RequestMultiplePermissions() // Yêu cầu quyền hệ thống
    );

    static {
        String scan;
        String advertise;
        String connect;
        if (Build.VERSION.SDK_INT >= 31) {
            advertise = "android.permission.BLUETOOTH_ADVERTISE";
            connect = "android.permission.BLUETOOTH_CONNECT";
            scan = "android.permission.BLUETOOTH_SCAN";
        } else {
            advertise = "android.permission.BLUETOOTH_ADMIN";
            connect = "android.permission.ACCESS_COARSE_LOCATION";
            scan = "android.permission.BLUETOOTH";
        }
        BLUETOOTH_PERMISSIONS = new String[]{scan, advertise, connect, "android.permission.ACCESS_FINE_LOCATION"};
    }


    @Override
    public final String getScreenName() {
        return "home_scr";
    }

    @Override

    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Drops the permission-request extra, so code that reads this intent afterwards no longer
        // sees the request.
        getIntent().removeExtra("request_permission");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContextHelper.colorSystemBars(this);
        View view = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // Every view of the layout must exist; the first missing one is reported by its ID
        FrameLayout adContainer = (FrameLayout) requireView(view, R.id.adFrameHome);
        requireView(view, R.id.app_icon);
        requireView(view, R.id.app_title);
        ConstraintLayout customizeRow = (ConstraintLayout) requireView(view, R.id.customize);
        ConstraintLayout controlCenterRow = (ConstraintLayout) requireView(view, R.id.enable_control_center);
        requireView(view, R.id.ic_home_control);
        requireView(view, R.id.ic_home_customize);
        requireView(view, R.id.ic_home_rate);
        requireView(view, R.id.ic_home_terms);
        requireView(view, R.id.ic_logo);
        requireView(view, R.id.language_icon);
        ConstraintLayout languageRow = (ConstraintLayout) requireView(view, R.id.language);
        ConstraintLayout rateRow = (ConstraintLayout) requireView(view, R.id.rate);
        requireView(view, R.id.setting_title);
        CustomSwitch switchControlCenter = (CustomSwitch) requireView(view, R.id.switch_control_center);
        CustomSwitch switchVibration = (CustomSwitch) requireView(view, R.id.switch_vibration);
        ConstraintLayout termsRow = (ConstraintLayout) requireView(view, R.id.terms_policy);
        requireView(view, R.id.text_home_control);
        requireView(view, R.id.text_home_customize);
        requireView(view, R.id.text_home_language);
        requireView(view, R.id.text_home_rate);
        requireView(view, R.id.text_home_terms);
        requireView(view, R.id.toolbar);
        requireView(view, R.id.version_title);
        requireView(view, R.id.version_text);
        // The inflated root itself becomes the content view. Only the views passed to the binding
        // are reachable through it; the other IDs are only checked for presence.
        ConstraintLayout root = (ConstraintLayout) view;
        binding = new ActivitySettingBinding(root, adContainer, customizeRow, controlCenterRow,
                languageRow, rateRow, switchControlCenter, switchVibration, termsRow);
        setContentView(root);
        applyWindowInsets(binding.root);
        showInterstitial = "config_inter_main_screen".length() != 0 && RemoteConfigHelper.getInstance()
                .getBoolean("config_inter_main_screen");
        showNative = "config_native_main_screen".length() != 0 && RemoteConfigHelper.getInstance()
                .getBoolean("config_native_main_screen");

        // A permission check returns 0 when the permission is granted. So this asks only on API
        // 33+ while notifications are still denied, and it asks again on every creation of the
        // screen until the user grants it.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(
                this,
                "android.permission.POST_NOTIFICATIONS"
        ) != 0) {
            permissionLauncher.launch(new String[]{"android.permission.POST_NOTIFICATIONS"});
        }
        Display windowDisplay = getWindowManager().getDefaultDisplay();
        int[] dims = new int[3];
        Point size = new Point();
        // getRealSize reports the full display size, including areas used by system bars.
        windowDisplay.getRealSize(size);
        dims[0] = size.x;
        dims[1] = size.y;
        dims[2] = AppPrefs.getStatusBarHeight(this);
        // Each value is written only when it is nonzero. A zero reading therefore keeps whatever
        // was stored before under width_s, height_s or noti_s.
        if (dims[0] != 0) {
            getSharedPreferences("sharedpreferences", 0).edit().putInt("width_s", dims[0]).apply();
        }
        if (dims[1] != 0) {
            getSharedPreferences("sharedpreferences", 0).edit().putInt("height_s", dims[1]).apply();
        }
        if (dims[2] != 0) {
            getSharedPreferences("sharedpreferences", 0).edit().putInt("noti_s", dims[2]).apply();
        }


        if (showInterstitial) {
            AdRegistry.getInstance().getLoadInterstitial().loadInter(null);
        }


        ConstraintLayout addclift = binding.controlCenter;
        AppPrefs.setOnClick(addclift, new SwitchLambda(9, addclift, this));

        // The SettingsClickHandler rows differ only in their index: terms 0, rate 1, language 2,
        // customize 3.
        ConstraintLayout language = binding.language;
        AppPrefs.setOnClick(language, new SettingsClickHandler(this, 2));

        ConstraintLayout themes = binding.customize;
        AppPrefs.setOnClick(themes, new SettingsClickHandler(this, 3));

        if (showNative) {
            // The tag reuses the screen name returned by getScreenName.
            binding.adContainer.setTag(
                    "home_scr");

            AdRegistry.getInstance().adHandler.show(this, this, binding.adContainer, NativeSlotOptions.appOptions(this, NativeAdSizeType.MEDIUM));
        }
        // The stored vibration state (off by default) is applied before the change listener is
        // attached, so restoring it cannot reach that listener.
        binding.switchVibration.setChecked(getSharedPreferences("sharedpreferences", 0)
                .getBoolean("vibration_control", false));
        binding.switchVibration.setOnCheckedChange(new InflateFrameJob(this));

        binding.switchVibration.setOnClickListener(new TargetClickListener(this, 14));
        ConstraintLayout termsPolicy = binding.termsPolicy;
        AppPrefs.setOnClick(termsPolicy, new SettingsClickHandler(this, 0));
        ConstraintLayout rate = binding.rate;
        AppPrefs.setOnClick(rate, new SettingsClickHandler(this, 1));
        // Any exception from reading the extra or showing the dialog is swallowed. This way the ad
        // preloads and the run counting below still happen.
        try {
            int requestPermission = getIntent().getIntExtra("request_permission", 0);
            if (requestPermission != 0) {
                handlePermissionRequest(requestPermission);
            }
        } catch (Exception ignored) {
        }
        // These preloads run regardless of the remote ad flags.
        AdRegistry.getInstance().getNativeAd("start-page").preload();
        AdRegistry.getInstance().getNativeAd("start-page-second").preload();

        // Count app runs, reading the stored value on first use
        AppAnalytics appAnalytics = AppAnalytics.getInstance();
        SharedPreferences sharedPreferences = getSharedPreferences("analytic-pref", 0);
        if (appAnalytics.runCount == -1) {
            appAnalytics.runCount = sharedPreferences.getInt("app_run_count", 0);
        }
        // Worked example: a stored count of 4 becomes 5, and 5 is written back. Because this runs
        // in onCreate, every recreation of the screen also adds one.
        appAnalytics.runCount++;
        sharedPreferences.edit().putInt("app_run_count", AppAnalytics.getInstance().runCount).apply();

    }

    /**
     * Returns the child with the given ID. If it is absent, it throws a NullPointerException whose
     * message carries the full resource name of the missing ID.
     */
    private static View requireView(View root, int id) {
        View child = root.findViewById(id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-read on every resume, so the switch matches the stored flag and the permissions as
        // they stand now, including any granted while the screen was in the background.
        binding.switchControlCenter.setChecked((isControlCenterEnabled()));

    }


    @Override
    public final void initViews() {

        // Logs a quit event tagged with this screen's name, then closes the activity.
        Analytics.logEvent(this, "swipe", "swipe_quit", "home_scr");
        finish();


    }


    // Hàm hỗ trợ xác định yêu cầu cấp quyền
    public final void handlePermissionRequest(int requestPermission) {
        // Maps a request code to a dialog: 13 is notifications, 11 is write settings, 12 is
        // Bluetooth. Any other value shows nothing.
        int titleRes, messageRes, requestCode;
        switch (requestPermission) {
            case 13:
                // The dialog appears only on API 33+ while notifications are still denied;
                // otherwise this case ends without showing anything.
                if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(
                        this,
                        "android.permission.POST_NOTIFICATIONS"
                ) != 0) {
                    titleRes = R.string.title_notification;
                    messageRes = R.string.message_notification;
                    requestCode = 13;
                    showPermissionDialog(requestCode, titleRes, messageRes);

                }
                break;
            case 11:
                titleRes = R.string.title_write_settings;
                messageRes = R.string.message_write_settings;
                requestCode = 11;
                showPermissionDialog(requestCode, titleRes, messageRes);
                break;
            case 12:
                Intent[] intents = com.tools.control.center.simplecontrol.ios26.util.PermissionUtils.intents;
                // The dialog is skipped when the key permission is already granted:
                // BLUETOOTH_CONNECT on API 31 and above, fine location below that.
                if (Build.VERSION.SDK_INT >= 31) {
                    if (ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") == 0) {
                        return;
                    }
                } else if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    return;
                }
                titleRes = R.string.title_bluetooth;
                messageRes = R.string.message_bluetooth;
                requestCode = 12;
                showPermissionDialog(requestCode, titleRes, messageRes);
                break;
        }
    }


    public final boolean isControlCenterEnabled() {
        // True only when all four hold: the stored flag (default false) is set, overlay permission
        // is held, accessibility permission is held, and the service is not reported blocked.
        // Evaluation stops at the first check that fails.
        return AppPrefs.getPrefs(this)
                .getBoolean("ena_control_center", false)
                && com.tools.control.center.simplecontrol.ios26.util.PermissionUtils.hasOverlayPermission(this)
                && com.tools.control.center.simplecontrol.ios26.util.PermissionUtils.hasAccessibilityPermission(this)
                && !com.tools.control.center.simplecontrol.ios26.util.PermissionUtils.isServiceBlocked(this);
    }

    public final void showPermissionDialog(int requestCode, int titleRes, int messageRes) {
        // Both handlers carry the same request code and differ only in their last argument, 0 or
        // 1.
        PermissionDialog dialog = new PermissionDialog(
                titleRes, messageRes, new SettingActionHandler(requestCode, this, 0), new SettingActionHandler(requestCode, this, 1)
        );
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The dialog is shown through the support fragment manager under the tag
        // dialog_permission.
        AppPrefs.showDialog(dialog, fragmentManager, "dialog_permission");
    }

    @Override
    public final Context getContext() {
        return this;
    }

}
