/*
 * Shows a setup screen for three permissions (notification access, overlay and usage access, as
 * reported by PermissionChecker), with one row and one status icon for each, plus a continue
 * button that becomes active only when all three are satisfied. onCreate binds the views, attaches
 * PermissionClickListener handlers with per-action codes, hides the settings row when no intent in
 * PermissionChecker.settingIntents resolves, and may preload an interstitial and show a native ad.
 * onResume re-reads the permission state, so returning to the screen refreshes the icons and the
 * button. A content observer on the enabled notification listeners setting may be registered in
 * onCreate and is unregistered in onDestroy.
 */
package com.tools.control.center.simplecontrol.ios26.screen;

import app.controlcenter.ContentObserverBase;

import app.control.BaseActivity;
import app.control.PermissionClickListener;
import app.control.PermissionSettingsObserver;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.ads2.AdRegistry;
import app.ads2.RemoteConfigHelper;

import helpers.ContextHelper;
import app.scheduling.ActivityTask;
import com.tools.control.center.simplecontrol.ios26.R;
import com.tools.control.center.simplecontrol.ios26.util.PermissionChecker;

import nativeads.NativeAdHandler;
import adconfig.AdAlignment;
import adconfig.NativeAdSizeType;
import adconfig.NativeOptions;
import android.content.pm.PackageManager;

public class PermissionActivity extends BaseActivity {
    /**
     * Static, so every instance shares it; while it is false, each onCreate registers a new
     * notification-listener observer.
     */
    public static boolean notificationObserverReady;
    /**
     * Created in onCreate only when notificationObserverReady is false, so it stays null when
     * registration is skipped; onDestroy unregisters it only when it is non-null.
     */
    public PermissionSettingsObserver notificationObserver;
    public AppCompatTextView continueButton;
    public ImageView notificationAccessIcon;
    public RelativeLayout notificationAccessRow;
    public ImageView overlayAccessIcon;
    public RelativeLayout overlayAccessRow;
    public RelativeLayout settingsRow;
    public ImageView usageAccessIcon;
    public RelativeLayout usageAccessRow;

    /**
     * Delegates to openSettings, so this override leaves the screen for SettingActivity as the
     * root of a fresh task.
     */
    @Override
    public final void initViews() {
        openSettings();
    }

    @Override
    public final String getScreenName() {
        return "permission_scr";
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Intent intent;
        super.onCreate(bundle);
        ContextHelper.colorSystemBars(this);
        setContentView(R.layout.activity_permission_screen);
        BaseActivity.applyWindowInsets(findViewById(R.id.nav_bar_container));
        // The interstitial is preloaded here only when the remote flag is on.
        if (RemoteConfigHelper.getInstance().getBoolean("config_inter_screen_permission")) {
            AdRegistry.getInstance().getLoadInterstitial().startLoad();
        }
        if (!notificationObserverReady) {
            // Observe changes to the enabled notification listeners
            PermissionSettingsObserver permissionSettingsObserver = new PermissionSettingsObserver(this, getContentResolver());
            this.notificationObserver = permissionSettingsObserver;
            // The key is set before the observer is registered and before the immediate
            // onChange(true), so the observer already has its key on its first run.
            permissionSettingsObserver.settingKey = "enabled_notification_listeners";
            Uri uri = Settings.Secure.getUriFor("enabled_notification_listeners");
            // notifyForDescendants is false, so only changes to this exact secure-setting URI
            // reach the observer.
            permissionSettingsObserver.resolver.registerContentObserver(uri, false, permissionSettingsObserver);
            // Runs the observer once right away, so the current listener state is handled without
            // waiting for a change.
            permissionSettingsObserver.onChange(true);
        }
        this.notificationAccessRow = (RelativeLayout) findViewById(R.id.notification_access_row);
        this.overlayAccessRow = (RelativeLayout) findViewById(R.id.overlay_access_row);
        this.usageAccessRow = (RelativeLayout) findViewById(R.id.usage_access_row);
        this.continueButton = (AppCompatTextView) findViewById(R.id.continue_button);
        this.settingsRow = (RelativeLayout) findViewById(R.id.settings_row);
        this.notificationAccessIcon = (ImageView) findViewById(R.id.notification_access_icon);
        this.overlayAccessIcon = (ImageView) findViewById(R.id.overlay_access_icon);
        this.usageAccessIcon = (ImageView) findViewById(R.id.usage_access_icon);
        // Icons and the continue button are set from the current permission state before any
        // listeners are attached; onResume repeats both updates.
        updateStatusIcons();
        // Row handlers are attached only for permissions missing at this moment. onResume neither
        // adds nor removes them, so a row granted later keeps its handler until the activity is
        // recreated, and a row already granted here gets none.
        if (!PermissionChecker.hasNotificationAccess(this)) {
            this.notificationAccessRow.setOnClickListener(new PermissionClickListener(this, 4));
        }
        if (PermissionChecker.isOverlayMissing(this)) {
            this.overlayAccessRow.setOnClickListener(new PermissionClickListener(this, 3));
        }
        if (!PermissionChecker.hasUsageAccess(this)) {
            this.usageAccessRow.setOnClickListener(new PermissionClickListener(this, 5));
        }
        // The settings row gets its handler (code 2) unconditionally; the loop below may then hide
        // it.
        this.settingsRow.setOnClickListener(new PermissionClickListener(this, 2));
        updateContinueButton();
        // Hide the settings row when none of the settings intents can be resolved
        Intent[] intentArr = PermissionChecker.settingIntents;
        int length = intentArr.length;
        int i = 0;
        // Checks the intents in order and stops at the first one the package manager resolves with
        // MATCH_DEFAULT_ONLY. If the index reaches the end, none resolved and the row is set to
        // View.GONE (8). An empty array goes straight to the hide branch.
        while (true) {
            if (i >= length) {
                findViewById(R.id.settings_row).setVisibility(8);
                break;
            }
            intent = intentArr[i];
            if (getApplicationContext().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                break;
            } else {
                i++;
            }
        }
        // The back button uses handler code 0.
        findViewById(R.id.backScreen).setOnClickListener(new PermissionClickListener(this, 0));
        // Unless this flag is on, the native ad is shown in adFrame with the colours and sizes
        // below.
        if (!RemoteConfigHelper.getInstance().getBoolean("disable_native_permission")) {
            findViewById(R.id.adFrame).setTag("permission_scr");
            AdRegistry adRegistry = AdRegistry.getInstance();
            NativeAdHandler nativeAdHandler = adRegistry.adHandler;
            FrameLayout adFrame = findViewById(R.id.adFrame);
            AdAlignment position = AdAlignment.LEFT;
            Integer cardColor = getColor(R.color.native_card);
            int cardSize = getResources().getDimensionPixelSize(R.dimen.native_card_corner);
            Integer borderColor = getColor(R.color.native_border);
            int borderSize = getResources().getDimensionPixelSize(R.dimen.native_border_width);
            Integer titleColor = getColor(R.color.text_primary);
            Integer buttonColor = getColor(R.color.native_background);
            NativeAdSizeType sizeType = NativeAdSizeType.MEDIUM_NO_MEDIA;
            String noAdsModel = RemoteConfigHelper.getInstance().getString("no_ads_model");
            Intrinsics.checkNotNullExpressionValue(noAdsModel, "getString(...)");
            // Mode 4 when the remote no_ads_model string is non-empty or the registry's isNoAds
            // flag is set, otherwise 1. For example, no_ads_model "" with isNoAds false gives 1,
            // while "x" gives 4 whatever the flag is.
            int adMode = noAdsModel.length() > 0 || AdRegistry.getInstance().isNoAds ? 4 : 1;
            // The positional NativeOptions list carries the size type, the colours and pixel sizes
            // read above, adMode, the custom layout and LEFT alignment; most other slots are null,
            // false or zero.
            nativeAdHandler.show(this, this, adFrame,
                    new NativeOptions(sizeType, titleColor, null, null, cardColor, null, -1, false, cardSize, adMode,
                    "ca-app-pub-0000000000000000/0000000000", true, borderSize, borderColor, null, false,
                    R.layout.native_ad_custom, 0, position, false, buttonColor, null, "", 0, null, 0, 0, false, null, null, null, null, null,
                    null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null,
                    null, false, null, true));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only an observer created in onCreate is unregistered; the static
        // notificationObserverReady flag is left as it is.
        ContentObserverBase settingsObserver = this.notificationObserver;
        if (settingsObserver != null) {
            settingsObserver.resolver.unregisterContentObserver(settingsObserver);
        }
    }

    @Override
    public final void onResume() {
        // Re-checks the permissions each time the screen returns to the foreground, so grants made
        // elsewhere show up without recreating the activity.
        super.onResume();
        updateStatusIcons();
        updateContinueButton();
    }

    /**
     * Enables the button only when usage access and notification access are granted and the
     * overlay is not missing; otherwise it is dimmed to 0.5 alpha and disabled. The click handler
     * (code 1) is attached only in the enabled branch, and a handler attached earlier is not
     * removed when the button is disabled again.
     */
    public final void updateContinueButton() {
        if (PermissionChecker.hasUsageAccess(this) && PermissionChecker.hasNotificationAccess(this) && !PermissionChecker.isOverlayMissing(this)) {
            this.continueButton.setAlpha(1.0f);
            this.continueButton.setEnabled(true);
            this.continueButton.setOnClickListener(new PermissionClickListener(this, 1));
        } else {
            this.continueButton.setAlpha(0.5f);
            this.continueButton.setEnabled(false);
        }
    }

    public final void openSettings() {
        // NEW_TASK together with CLEAR_TASK clears the existing task before SettingActivity
        // starts, so this screen does not remain beneath it.
        Intent intent = new Intent(this, (Class<?>) SettingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Each icon shows the complete drawable and is disabled once its permission is satisfied, or
     * shows the incomplete drawable and stays enabled. The overlay test is inverted because
     * isOverlayMissing returns true when that permission is absent.
     */
    public final void updateStatusIcons() {
        if (PermissionChecker.hasNotificationAccess(this)) {
            this.notificationAccessIcon.setImageResource(R.drawable.ic_permission_complete);
            this.notificationAccessIcon.setEnabled(false);
        } else {
            this.notificationAccessIcon.setImageResource(R.drawable.ic_permission_incomplete);
            this.notificationAccessIcon.setEnabled(true);
        }
        if (PermissionChecker.hasUsageAccess(this)) {
            this.usageAccessIcon.setImageResource(R.drawable.ic_permission_complete);
            this.usageAccessIcon.setEnabled(false);
        } else {
            this.usageAccessIcon.setImageResource(R.drawable.ic_permission_incomplete);
            this.usageAccessIcon.setEnabled(true);
        }
        if (!PermissionChecker.isOverlayMissing(this)) {
            this.overlayAccessIcon.setImageResource(R.drawable.ic_permission_complete);
            this.overlayAccessIcon.setEnabled(false);
        } else {
            this.overlayAccessIcon.setImageResource(R.drawable.ic_permission_incomplete);
            this.overlayAccessIcon.setEnabled(true);
        }
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 1234 is handled, and its result code and data are ignored;
        // ActivityTask code 8 is posted to the main looper to run 1000 ms later.
        if (i == 1234) {
            new Handler(Looper.getMainLooper()).postDelayed(new ActivityTask(this, 8), 1000L);
        }
    }
}
