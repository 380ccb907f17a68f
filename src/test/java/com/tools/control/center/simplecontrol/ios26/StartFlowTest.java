/*
 * Drives the first-run screens and the small screens around them under Robolectric. Each test
 * builds an activity, clicks its views and advances the paused main looper's clock instead of
 * waiting in real time. It then checks the next started activity or service on the shadows, the
 * values in AppPrefs' preferences and the application's resulting locale. The shared helpers start
 * an activity and idle briefly, pop the next started intent, and lay out a RecyclerView so its
 * rows can be clicked.
 */
package com.tools.control.center.simplecontrol.ios26;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.startup.RatingDialogFragment;

import com.ixrerex.started.startpage.StartPageIndicator;
import com.tools.control.center.simplecontrol.ios26.pageindicators.PageIndicatorDots;
import com.tools.control.center.simplecontrol.ios26.screen.GuideActivity;
import com.tools.control.center.simplecontrol.ios26.screen.LanguageSettingActivity;
import com.tools.control.center.simplecontrol.ios26.screen.LanguageStartedActivity;
import com.tools.control.center.simplecontrol.ios26.screen.PermissionActivity;
import com.tools.control.center.simplecontrol.ios26.screen.SettingActivity;
import com.tools.control.center.simplecontrol.ios26.screen.SplashActivity;
import com.tools.control.center.simplecontrol.ios26.screen.StartBackgroundActivity;
import com.tools.control.center.simplecontrol.ios26.screen.StartedActivity;
import com.tools.control.center.simplecontrol.ios26.service.NotificationService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

/** The first-run path and the small screens around it through the app's own code. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * setup() takes the activity through create, start and resume and makes it visible. The 100 ms
     * idle then runs work that the screen posts while starting.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(100);
        return activity;
    }

    private static <T extends Activity> T start(Class<T> type) {
        // Uses an explicit intent with no extras, so screens see their default mode.
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private static void idle(long ms) {
        // Advances the looper's clock by ms and runs every task that falls due, so delayed posts
        // fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static SharedPreferences prefs() {
        return AppPrefs.getPrefs(RuntimeEnvironment.getApplication());
    }

    private static String nextScreen(Activity activity) {
        // getNextStartedActivity consumes the intent, so a second call yields a later one or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null both when nothing was started and when the intent is implicit and has no
        // component.
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    private static void clickRow(RecyclerView list, int position) {
        // Measuring and laying out at an exact 480x2000 makes the adapter bind its rows. Without
        // it, findViewHolderForAdapterPosition finds no holder for the position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String appLanguage() {
        // Reads the first locale of the application's configuration, which changes when the app
        // applies a picked language.
        return RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void splashOpensLanguageForANewUserAndHomeOnceTheStartPagesWereSeen() {
        SplashActivity first = start(SplashActivity.class);
        // Lets 20 s of looper time pass before checking where splash went.
        idle(20000);
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(LanguageStartedActivity.class.getName(), next.getComponent().getClassName());
        // A new user, with no start_page_count saved, reaches the language list in its start-page
        // mode.
        assertTrue(next.getBooleanExtra("LANGUAGE_START_PAGE", false));

        // commit writes synchronously, so the second splash already reads count 1 and skips the
        // start pages.
        prefs().edit().putInt("start_page_count", 1).commit();
        SplashActivity again = start(SplashActivity.class);
        idle(20000);
        assertEquals(SettingActivity.class.getName(), nextScreen(again));
    }

    @Test
    public void languageListPreselectsTheCurrentLanguageAndDoneNeedsAChoice() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageStartedActivity.class)
                .putExtra("LANGUAGE_START_PAGE", true);
        LanguageStartedActivity activity = start(LanguageStartedActivity.class, intent);
        RecyclerView list = (RecyclerView) activity.getBinding().languageList;
        // Expects 11 languages, with the preselection following the current locale, English by
        // Robolectric's default.
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("en", activity.adapter.selected.code);

        // Clearing the choice makes Done show a toast, keep the screen open and save nothing.
        activity.adapter.select(null);
        activity.getBinding().doneBtn.performClick();
        assertEquals(activity.getString(R.string.choose_language), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(prefs().getString("language_selected", null));

        // Row 1 is the entry saved as "vi_VN", as the next assertions check.
        clickRow(list, 1);
        activity.getBinding().doneBtn.performClick();
        assertEquals("vi_VN", prefs().getString("language_selected", null));
        assertEquals("vi", appLanguage());
        // The move to the start pages comes only after 6 s of looper time.
        idle(6000);
        assertEquals(StartedActivity.class.getName(), nextScreen(activity));
        // The start pages then speak the picked language.
        assertEquals("Tiếp", ((TextView) start(StartedActivity.class).findViewById(R.id.next_action)).getText().toString());
    }

    @Test
    public void startPagesStepThroughFourPagesAndTheLastOpensTheBackgroundStep() {
        StartedActivity activity = start(StartedActivity.class);
        ViewPager2 pager = (ViewPager2) activity.binding.viewPager;
        StartPageIndicator indicator = (StartPageIndicator) activity.binding.indicator;
        View next = activity.binding.nextAction;
        assertEquals(4, pager.getAdapter().getItemCount());
        assertEquals(4, indicator.getChildCount());
        // Pages are numbered from 0, so three clicks move through 1, 2 and 3. Each 500 ms idle
        // lets the page change settle before both the pager and the indicator are checked.
        for (int page = 1; page < 4; page++) {
            next.performClick();
            idle(500);
            assertEquals(page, pager.getCurrentItem());
            assertEquals(page, indicator.getFocusedItem());
        }
        // Nothing has been started before the last page.
        assertNull(shadowOf(activity).getNextStartedActivity());
        next.performClick();
        assertEquals(StartBackgroundActivity.class.getName(), nextScreen(activity));
        // The click on the fourth page records start_page_count 1, the value that makes splash
        // open home in the first test.
        assertEquals(1, prefs().getInt("start_page_count", 0));
    }

    @Test
    public void backgroundStepGoesHomeWithoutAPickAndSavesAPickedWallpaper() {
        StartBackgroundActivity skip = start(StartBackgroundActivity.class);
        // Continuing without a pick goes straight home.
        skip.getBinding().continueButton.performClick();
        assertEquals(SettingActivity.class.getName(), nextScreen(skip));

        StartBackgroundActivity pick = start(StartBackgroundActivity.class);
        // Picks the item at index 2 before continuing.
        pick.select(2);
        pick.getBinding().continueButton.performClick();
        idle(1000);
        // After 1 s of looper time a wallpaper value must be saved under "wallpaper_gallery" in
        // the preferences file named "sharedpreferences". NotificationService must also have been
        // started.
        assertNotNull(pick.getSharedPreferences("sharedpreferences", 0).getString("wallpaper_gallery", null));
        assertEquals(SettingActivity.class.getName(), nextScreen(pick));
        assertEquals(NotificationService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void languageSettingSavesTheChoiceSwitchesTextsAndReopensHome() {
        LanguageSettingActivity activity = start(LanguageSettingActivity.class);
        // Row 6 is the entry saved as "de_DE".
        clickRow((RecyclerView) activity.getBinding().languageList, 6);
        activity.getBinding().doneBtn.performClick();
        assertEquals("de_DE", prefs().getString("language_selected", null));
        assertEquals("de", appLanguage());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK is tested bitwise, and home must reopen with it set.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // A fresh home screen shows its customize label in German.
        assertEquals("Anpassen", ((TextView) start(SettingActivity.class).findViewById(R.id.text_home_customize)).getText().toString());
    }

    @Test
    public void languageChangeListenerAppliesAChangedLanguage() {
        // Only the preference is written and no screen is involved, so the locale change comes
        // from the app's listener on these preferences.
        prefs().edit().putString("language_selected", "fr_FR").commit();
        assertEquals("fr", appLanguage());
    }

    @Test
    public void permissionRowsOpenTheirSettingsAndContinueWaitsForEveryGrant() {
        // No listener granted; an empty value also refreshes NotificationManagerCompat's static cache.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "enabled_notification_listeners", "");
        // Keeps the controller so the test can pause and resume the same screen later.
        ActivityController<PermissionActivity> screen = Robolectric.buildActivity(PermissionActivity.class).setup();
        PermissionActivity activity = screen.get();
        // The row named usageAccessRow starts the notification-listener settings action.
        activity.usageAccessRow.performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(activity).getNextStartedActivity().getAction());
        activity.notificationAccessRow.performClick();
        // The row named notificationAccessRow opens GuideActivity instead of a system screen.
        assertEquals(GuideActivity.class.getName(), nextScreen(activity));
        assertFalse(activity.continueButton.isEnabled());

        // Grants all three things the screen checks: overlay drawing, exemption from battery
        // optimization, and this app's listener in the secure setting.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(activity.getPackageName(), true);
        Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(activity, NotificationService.class).flattenToString());
        // The grants are only seen after the screen is paused and resumed.
        screen.pause().resume();
        // Once the listener is granted its icon turns disabled and Continue becomes enabled.
        assertFalse(activity.notificationAccessIcon.isEnabled());
        assertTrue(activity.continueButton.isEnabled());
        activity.continueButton.performClick();
        assertEquals(SettingActivity.class.getName(), nextScreen(activity));
        assertEquals(NotificationService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void guideShowsTheImageOfItsParamAndClosesByItself() {
        // An init_param of 3 selects the hotspot image.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class).putExtra("init_param", 3);
        GuideActivity activity = start(GuideActivity.class, intent);
        ImageView photo = activity.findViewById(R.id.guide_photo);
        assertEquals(R.drawable.img_dialog_hotspot, shadowOf(photo.getDrawable()).getCreatedFromResId());
        assertFalse(activity.isFinishing());
        // Closes by itself within 3.5 s of looper time.
        idle(3500);
        assertTrue(activity.isFinishing());

        // Without the extra, the bt_show_guide button closes the screen at once.
        GuideActivity closed = start(GuideActivity.class);
        closed.findViewById(R.id.bt_show_guide).performClick();
        assertTrue(closed.isFinishing());
    }

    @Test
    public void ratingStarsChangeTheDialogAndRateNowOpensTheStoreOrAFeedbackMail() {
        // GuideActivity serves only as a host with a support fragment manager for the dialogs.
        GuideActivity host = start(GuideActivity.class);
        RatingDialogFragment dialog = new RatingDialogFragment();
        dialog.show(host.getSupportFragmentManager(), "rate");
        idle(100);
        RatingBar stars = (RatingBar) dialog.binding.ratingBar;
        // Five stars switch to img_rate_3 and rating_title_5, and rate-now opens a VIEW intent
        // whose data names this package's id.
        stars.setRating(5f);
        assertEquals(R.drawable.img_rate_3, shadowOf(((ImageView) dialog.binding.image).getDrawable()).getCreatedFromResId());
        assertEquals(host.getString(R.string.rating_title_5), ((TextView) dialog.binding.title).getText().toString());
        dialog.binding.rateNow.performClick();
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("id=" + host.getPackageName()));

        RatingDialogFragment low = new RatingDialogFragment();
        low.show(host.getSupportFragmentManager(), "rate2");
        idle(100);
        ((RatingBar) low.binding.ratingBar).setRating(2f);
        assertEquals(host.getString(R.string.rating_title_low), ((TextView) low.binding.title).getText().toString());
        low.binding.rateNow.performClick();
        assertTrue(shadowOf(host).getNextStartedActivity().getDataString().startsWith("mailto:"));

        RatingDialogFragment later = new RatingDialogFragment();
        later.show(host.getSupportFragmentManager(), "rate3");
        idle(100);
        // "Later" removes the dialog and starts nothing.
        later.binding.later.performClick();
        idle(100);
        assertFalse(later.isAdded());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pageIndicatorDotsDrawsTheCurrentDotAndSelectsATouchedOne() {
        // Built with no attributes, so only the fields set below shape it.
        PageIndicatorDots dots = new PageIndicatorDots(RuntimeEnvironment.getApplication(), null);
        List<Integer> picked = new ArrayList<>();
        dots.pageCount = 5;
        // Records each selected index in picked.
        dots.pageSelector = (pager.PageSelectionListener) picked::add;
        dots.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(24, View.MeasureSpec.EXACTLY));
        dots.layout(0, 0, 400, 24);
        // Pill 150..250; radius 4, slots of 14 from x = 177: dot 2 sits at 205.
        long now = SystemClock.uptimeMillis();
        // Worked: dot 2 is centred at 177 + 2 × 14 = 205, so a touch at x = 206 falls on it and
        // reports index 2 exactly once.
        dots.onTouch(dots, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 206f, 12f, 0));
        assertEquals(List.of(2), picked);

        // The move toward position 2 is animated, and 1 s of looper time lets it finish before
        // drawing.
        dots.setTargetPosition(2f);
        idle(1000);
        Bitmap bitmap = Bitmap.createBitmap(400, 24, Bitmap.Config.ARGB_8888);
        dots.draw(new Canvas(bitmap));
        // Pixel x = 205 is dot 2's centre and must be drawn in the active colour. x = 177 is dot 0
        // and must be drawn in the inactive colour.
        assertEquals(dots.activeColor, bitmap.getPixel(177 + 2 * 14, 12));
        assertEquals(dots.inactiveColor, bitmap.getPixel(177, 12));

        // A drag out of the pill stretches it; letting go springs it back.
        dots.onTouch(dots, MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 300f, 12f, 0));
        // x = 300 lies past the pill's right end at 250, so the drag gives a positive offset.
        assertTrue(dots.dragOffset > 0f);
        dots.onTouch(dots, MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 300f, 12f, 0));
        idle(2000);
        // After release and 2 s of looper time the offset must be back at 0, within 0.01.
        assertEquals(0f, dots.dragOffset, 0.01f);
    }
}
