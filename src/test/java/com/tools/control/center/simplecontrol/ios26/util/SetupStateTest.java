package com.tools.control.center.simplecontrol.ios26.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.PowerManager;
import android.provider.Settings;

import com.tools.control.center.simplecontrol.ios26.screen.PermissionActivity;
import com.tools.control.center.simplecontrol.ios26.screen.SplashActivity;
import com.tools.control.center.simplecontrol.ios26.screen.StartBackgroundActivity;
import com.tools.control.center.simplecontrol.ios26.service.NotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import app.async.CallbackLambda;

/** The state the app keeps across screens: the finished onboarding and the granted permissions. */
@RunWith(RobolectricTestRunner.class)
public class SetupStateTest {

    /** Saving the background ends the onboarding; the next splash goes past the start pages. */
    @Test
    public void finishedOnboardingIsSkippedOnTheNextStart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        assertTrue(splash.isLanguageStart());

        StartBackgroundActivity start = Robolectric.buildActivity(StartBackgroundActivity.class).get();
        new CallbackLambda(start, 12).map("wallpaper.jpg");

        assertFalse(splash.isLanguageStart());
    }

    /** Continue is enabled only once the overlay, battery and notification listener grants are in. */
    @Test
    public void permissionScreenContinuesOnceAllThreeAreGranted() {
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class).setup();
        PermissionActivity activity = controller.get();
        assertFalse(activity.continueButton.isEnabled());

        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(activity.getPackageName(), true);
        Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(activity, NotificationService.class).flattenToString());
        controller.pause().resume();

        assertTrue(activity.continueButton.isEnabled());
    }
}
