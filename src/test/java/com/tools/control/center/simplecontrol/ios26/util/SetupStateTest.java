/*
 * Checks app state that outlives a single screen instance, built through real activities and read
 * back from preferences and Robolectric's queues. The control-center test builds the home screen
 * twice: once before and once after grantAll sets the overlay, battery and notification-listener
 * grants. The background test pauses the background screen, applies a background through
 * PreviewActivity, and resumes the screen to see the notice.
 */
package com.tools.control.center.simplecontrol.ios26.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;

import com.tools.control.center.simplecontrol.ios26.screen.BackgroundActivity;
import com.tools.control.center.simplecontrol.ios26.screen.PermissionActivity;
import com.tools.control.center.simplecontrol.ios26.screen.PreviewActivity;
import com.tools.control.center.simplecontrol.ios26.screen.SettingActivity;
import com.tools.control.center.simplecontrol.ios26.service.NotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;


/** The state the app keeps across screens: granted permissions, the applied background. */
@RunWith(RobolectricTestRunner.class)
public class SetupStateTest {

    /** The home switch asks for the grants first; with them it turns the control center on. */
    @Test
    public void homeSwitchTurnsTheControlCenterOnOnceGranted() {
        SettingActivity home = Robolectric.buildActivity(SettingActivity.class).setup().get();
        home.binding.controlCenter.performClick();
        assertEquals(PermissionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Without the grants, the click opens PermissionActivity and ena_control_center stays
        // false.
        assertFalse(AppPrefs.getPrefs(home).getBoolean("ena_control_center", false));

        grantAll(home);
        // A fresh home screen is built after the grants; with them, the click stores true and
        // sends 11 to the service.
        home = Robolectric.buildActivity(SettingActivity.class).setup().get();
        home.binding.controlCenter.performClick();
        assertTrue(AppPrefs.getPrefs(home).getBoolean("ena_control_center", false));
        assertEquals(11, shadowOf(home).getNextStartedService().getIntExtra("data_id_notification", 0));
    }

    private static void grantAll(android.app.Activity activity) {
        // Sets three grants: drawing over other apps, exemption from battery optimisation for this
        // package, and NotificationService listed as an enabled notification listener by its
        // flattened component name.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(activity.getPackageName(), true);
        Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(activity, NotificationService.class).flattenToString());
    }

    /** Applying a background shows the notice on the background screen until it is tapped away. */
    @Test
    public void appliedBackgroundNoticeShowsUntilTapped() {
        ActivityController<BackgroundActivity> controller = Robolectric.buildActivity(BackgroundActivity.class).setup();
        View notice = controller.get().binding.backgroundAppliedSuccess;
        assertEquals(View.GONE, notice.getVisibility());

        controller.pause();
        // The preview activity is built but not set up; the static applyBackground takes it as an
        // argument and runs while the background screen is paused.
        PreviewActivity.applyBackground(Robolectric.buildActivity(PreviewActivity.class).get());
        // Resuming lets the screen show the notice for the background just applied.
        controller.resume();
        assertEquals(View.VISIBLE, notice.getVisibility());

        notice.performClick();
        // After the tap, a pause and resume keep the notice hidden, so the tap cleared the saved
        // state and not just the view.
        controller.pause().resume();
        assertEquals(View.GONE, notice.getVisibility());
    }
}
