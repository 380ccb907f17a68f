/*
 * Drives the home screen and the screens it opens through Robolectric by clicking real views. Each
 * click is checked in one of three places: the activity it started, the intent it sent to a
 * service, or a value written to the "sharedpreferences" file. Started activities and services are
 * read back from Robolectric's queues, and each read removes the oldest entry, so every check
 * pairs with the click just before it. Work that screens post to the main looper runs only when a
 * test idles the looper. Lists filled on other threads are awaited with waitFor, then laid out
 * with layOut before their rows are tapped.
 */
package com.tools.control.center.simplecontrol.ios26.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.controlcenter.position.ControlTile;
import app.controlcenter.position.PositionPanel;

import com.tools.control.center.simplecontrol.ios26.R;
import com.tools.control.center.simplecontrol.ios26.controlcenter.custom.LayoutCustomControl;
import com.tools.control.center.simplecontrol.ios26.service.NotificationService;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home screen and the customising screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class CustomiseScreensTest {

    /**
     * Opens the same preferences file the screens write, in private mode (0), so a test can seed
     * values before a screen starts and read what the screen saved.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("sharedpreferences", 0);
    }

    /**
     * Removes and returns the oldest service intent the application has started, or null if none
     * is queued; the next call returns the one after it.
     */
    static Intent nextService() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    /** Runs the main looper until the condition holds (lists load on other threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 200 rounds of idling plus a 25 ms sleep, about five seconds. Each idle
        // delivers results that background threads posted to the main thread; if the condition
        // still fails, the final assertion fails the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Forces a measure and layout pass at a fixed 1080 by 1920 size so a RecyclerView binds rows
     * for its visible positions; findViewHolderForAdapterPosition returns null for a position that
     * has not been laid out.
     */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void homeSwitchesSaveOrAskForPermissionAndRowsOpenTheirScreens() {
        SettingActivity home = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The read below uses false as its default, so it passes only if the click wrote true.
        home.binding.switchVibration.performClick();
        assertTrue(prefs().getBoolean("vibration_control", false));

        // Without overlay and accessibility permissions the control-center row opens the permission screen.
        home.binding.controlCenter.performClick();
        // Each getNextStartedActivity call removes the intent it returns, so each assertion below
        // sees only the activity started by the click just above it.
        assertEquals(PermissionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.binding.customize.performClick();
        assertEquals(CustomActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.binding.language.performClick();
        assertEquals(LanguageSettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.binding.termsPolicy.performClick();
        // The terms row is checked by its action alone, since its intent is a view request and not
        // a named screen.
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
        home.binding.rate.performClick();
        // The rate row adds a fragment through a transaction posted to the main looper; idling
        // commits it before the fragments are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, home.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void aPermissionRequestExtraOpensItsDialog() {
        // Grants the notification permission before the screen starts; the value 11 under
        // request_permission is what makes the screen show its permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class).putExtra("request_permission", 11);
        org.robolectric.android.controller.ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // A rotation re-creates the screen over its dialog; the new screen asks again.
        SettingActivity home = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The lookup by tag uses the re-created instance's fragment manager; isAdded confirms the
        // dialog is attached to that instance, not merely created.
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("dialog_permission");
        assertTrue(dialog != null && dialog.isAdded());
        ((androidx.appcompat.app.AlertDialog) dialog.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<String> started = new java.util.ArrayList<>();
        // Drains every activity started so far, recording the action when an intent has one and
        // the target class name otherwise, because the dialog's button starts more than one
        // screen.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            started.add(next.getAction() != null ? next.getAction() : next.getComponent().getClassName());
        }
        // The drained list is the failure message, so a missing write-settings request shows
        // everything that was started instead.
        assertTrue(started.toString(), started.contains("android.settings.action.MANAGE_WRITE_SETTINGS"));
        assertTrue(started.contains(GuideActivity.class.getName()));
    }

    @Test
    public void customiseRowsOpenPositionControllerBackgroundAndRecorder() {
        CustomActivity custom = Robolectric.buildActivity(CustomActivity.class).setup().get();
        // rows and screens are parallel arrays: the row at index i must start the screen at the
        // same index, e.g. index 3, the default-record row, opens RecorderActivity.
        View[] rows = {custom.binding.drawerPosition, custom.binding.customizeControllers, custom.binding.background, custom.binding.defaultRecord};
        Class<?>[] screens = {PositionActivity.class, ControllerActivity.class, BackgroundActivity.class, RecorderActivity.class};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            assertEquals(screens[i].getName(), shadowOf(custom).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void positionTilesSaveTheSideAndTellTheService() {
        PositionActivity position = Robolectric.buildActivity(PositionActivity.class).setup().get();
        PositionPanel panel = (PositionPanel) position.binding.scrollView.getChildAt(0);
        // Finds the tile with view id 1; the same number must appear in orientation_view after the
        // click.
        ControlTile top = position.findViewById(1);
        top.performClick();
        // The read defaults to 0, so 1 can only come from the click.
        assertEquals(1, prefs().getInt("orientation_view", 0));
        Intent service = nextService();
        assertEquals(NotificationService.class.getName(), service.getComponent().getClassName());
        assertEquals(10, service.getIntExtra("data_id_notification", 0));
        // An identity comparison: the panel must hold the very tile that was clicked.
        assertTrue(panel.selectedTile == top);

        // Releasing the opacity bar halfway saves alpha 128 and the colour, and tells the service.
        View opacity = position.findViewById(R.string.opacity);
        View bar = ((android.view.ViewGroup) opacity).getChildAt(1);
        // Gives the bar a 1000 by 100 box, so x = 500 is its halfway point and y = 50 lies inside
        // its height.
        bar.layout(0, 0, 1000, 100);
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 500, 50, 0));
        assertEquals(128, prefs().getInt("alpha_notification", 0));
        // The saved colour must carry the same alpha, 128, that is saved on its own under
        // alpha_notification.
        assertEquals(128, android.graphics.Color.alpha(prefs().getInt("color_notification", 0)));
        assertEquals(10, nextService().getIntExtra("data_id_notification", 0));
    }

    @Test
    public void backgroundModesTellTheServiceAndBlurIsSaved() {
        // After a wallpaper is applied the notice shows, then hides by itself 3.5 s later.
        org.robolectric.android.controller.ActivityController<BackgroundActivity> screen = Robolectric.buildActivity(BackgroundActivity.class).setup();
        BackgroundActivity background = screen.get();
        // commit() writes synchronously, so the flag is stored before the screen resumes.
        prefs().edit().putBoolean("save_bg_success", true).commit();
        // Pausing and resuming makes the screen run onResume again and read the flag just set.
        screen.pause().resume();
        assertEquals(View.VISIBLE, background.binding.backgroundAppliedSuccess.getVisibility());
        // Advances the main looper's clock by 3.5 s, which runs the delayed post that hides the
        // notice.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3500));
        assertEquals(View.GONE, background.binding.backgroundAppliedSuccess.getVisibility());
        // The read defaults to true, so false shows the screen cleared the flag when it hid the
        // notice.
        assertFalse(prefs().getBoolean("save_bg_success", true));
        background.binding.backgroundPreview.viewTransparent.performClick();
        assertEquals(24, nextService().getIntExtra("data_id_notification", 0));
        background.binding.backgroundPreview.viewImage.performClick();
        // The image mode reports through work posted to the main looper, so the looper is idled
        // before its intent (23) is read; the transparent mode above reports 24 without that step.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(23, nextService().getIntExtra("data_id_notification", 0));

        // Reads the current blur value first, so the test holds whichever state the screen starts
        // in; the click must flip it.
        boolean blur = prefs().getBoolean("ena_blur", true);
        background.binding.switchBlur.performClick();
        assertEquals(!blur, prefs().getBoolean("ena_blur", true));

        background.binding.selectBackground.performClick();
        assertEquals(ImageListActivity.class.getName(), shadowOf(background).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recorderListsAppsSavesATapAndBackRestoresTheOldChoice() throws Exception {
        // Seeds an earlier recorder choice that the back button must restore at the end.
        prefs().edit().putString("recorder_app", "old.recorder").commit();
        // Builds a launcher entry for a made-up app and registers it for a main/launcher query, so
        // the recorder list has a known package to find.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.recorder";
        app.activityInfo.name = "com.example.recorder.Main";
        app.activityInfo.applicationInfo = new ApplicationInfo();
        app.activityInfo.applicationInfo.packageName = "com.example.recorder";
        app.nonLocalizedLabel = "Recorder";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), app);

        RecorderActivity recorder = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        RecyclerView list = recorder.findViewById(R.id.recycler_view);
        // The adapter is attached and filled off the main thread, so both its presence and a
        // non-zero count are awaited.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        java.util.List<?> apps = ((app.ui.picker.AppListAdapter) list.getAdapter()).items;
        int position = 0;
        while (!"com.example.recorder".equals(((com.tools.control.center.simplecontrol.ios26.model.ItemIcon) apps.get(position)).pkg)) position++;
        layOut(list);
        Thread.sleep(450); // taps within 400 ms of the list's creation are dropped
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertEquals("com.example.recorder", prefs().getString("recorder_app", ""));
        // The picked row's check looks unlike the others'.
        layOut(list);
        java.util.Set<Object> picked = new java.util.HashSet<>(), others = new java.util.HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            LayoutCustomControl row = list.getChildAt(i).findViewById(R.id.app_control);
            // getCurrent() picks the drawable a state-dependent drawable is showing, and its
            // constant state stands for the look, so rows drawn alike add the same object.
            Object look = row.checkIcon.getDrawable().getCurrent().getConstantState();
            (list.getChildAdapterPosition(list.getChildAt(i)) == position ? picked : others).add(look);
        }
        // Exactly one look for the picked row; the other rows must exist, and none may share that
        // look.
        assertEquals(1, picked.size());
        assertFalse(others.isEmpty() || others.containsAll(picked));

        // Back puts old.recorder back in place of the tapped choice and finishes the screen.
        recorder.findViewById(R.id.backScreen).performClick();
        assertEquals("old.recorder", prefs().getString("recorder_app", ""));
        assertTrue(recorder.isFinishing());
    }

    @Test
    public void controllerListsControlsAddsOneInEditModeAndSaveStoresIt() throws Exception {
        ControllerActivity controller = Robolectric.buildActivity(ControllerActivity.class).setup().get();
        // Waits until at least nine controls are listed and loading has stopped, since the view
        // model fills its list on another thread.
        waitFor(() -> controller.addControlViewModel.getItemsState().getValue().size() >= 9
                && !controller.addControlViewModel.isLoading.getValue());
        // The first listed control has type 1, the type later looked for in the saved JSON.
        assertEquals(1, controller.addControlViewModel.getItemsState().getValue().get(0).type);

        controller.binding.topBar.addControlTitle.performClick(); // Edit
        waitFor(() -> controller.controlAdapter.previewEnabled);
        // The preview lists the current controls and then the "+" cell, so that cell's adapter
        // position equals the item count; with 9 items it sits at position 9.
        int before = controller.controlAdapter.items.size();
        RecyclerView preview = (RecyclerView) controller.binding.controlPreviewContainer.getChildAt(0);
        layOut(preview);
        preview.findViewHolderForAdapterPosition(before).itemView.performClick(); // the "+" cell
        // Idling commits the dialog fragment's transaction before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) controller.getSupportFragmentManager().findFragmentByTag("add_control_dialog");
        // findScroll searches the dialog window's view tree for its scroll view, whose first child
        // holds the option rows.
        android.view.ViewGroup rows = (android.view.ViewGroup) ((android.widget.ScrollView) findScroll(dialog.getDialog().getWindow().getDecorView())).getChildAt(0);
        rows.getChildAt(1).performClick();
        assertEquals(before + 1, controller.controlAdapter.items.size());

        // The next "+" offers every control again, the chosen one checked, each titled by what it opens.
        waitFor(() -> preview.getAdapter().getItemCount() == before + 2);
        layOut(preview);
        preview.findViewHolderForAdapterPosition(before + 1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog = (DialogFragment) controller.getSupportFragmentManager().findFragmentByTag("add_control_dialog");
        rows = (android.view.ViewGroup) ((android.widget.ScrollView) findScroll(dialog.getDialog().getWindow().getDecorView())).getChildAt(0);
        // The option list has one row more than the view model's control count.
        assertEquals(controller.addControlViewModel.getItemsState().getValue().size() + 1, rows.getChildCount());
        // Row 1 is the control added above and row 8 one that was not added; the selected state of
        // their check icons tells them apart.
        LayoutCustomControl flashlight = (LayoutCustomControl) rows.getChildAt(1), voice = (LayoutCustomControl) rows.getChildAt(8);
        assertTrue(flashlight.checkIcon.isSelected());
        assertFalse(voice.checkIcon.isSelected());
        assertEquals("Voice recorder", voice.labelView.getText().toString());
        assertEquals("Settings", ((LayoutCustomControl) rows.getChildAt(9)).labelView.getText().toString());
        dialog.dismiss();

        // The same title button now saves; idling runs the save before the preferences and the
        // service intent are read.
        controller.binding.topBar.addControlTitle.performClick(); // Save
        shadowOf(Looper.getMainLooper()).idle();
        // The saved controls are JSON text under arr_control, and a "type":1 entry must be in it;
        // the save also sends 14 to the service and closes the screen.
        assertTrue(prefs().getString("arr_control", "").contains("\"type\":1"));
        assertEquals(14, nextService().getIntExtra("data_id_notification", 0));
        assertTrue(controller.isFinishing());
    }

    /**
     * Depth-first, pre-order search that returns the first ScrollView found, the view itself
     * included, or null if the tree has none.
     */
    static View findScroll(View view) {
        if (view instanceof android.widget.ScrollView) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScroll(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
