/*
 * Click handler for the background screen. One class serves four buttons, picked by the action
 * code fixed at construction. map casts its argument to a View and passes it to handleClick, which
 * switches on the same code. Code 0 logs a back click and defers through Interstitials.showThen.
 * Codes 1 and 2 save a mode and refresh the wallpaper selection. Any other code opens the image
 * list or shows a toast. Every branch logs a click event under background_scr.
 */
package app.control;

import android.content.Intent;
import android.view.View;

import app.async.SwitchLambda;
import kotlin.jvm.internal.Intrinsics;
import com.tools.control.center.simplecontrol.ios26.screen.BackgroundActivity;
import com.tools.control.center.simplecontrol.ios26.screen.ImageListActivity;
import com.tools.control.center.simplecontrol.ios26.service.NotificationService;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;
import kotlin.Unit;
import app.coroutines.CoroutineUtils;
import app.functional.Mapper;
import kotlin.jvm.internal.Lambda;
import app.storage.Analytics;
import com.tools.control.center.simplecontrol.ios26.R;
import app.ads2.Interstitials;

/**
 * Passes arity 1 to Lambda, so an instance can stand where a one-parameter Kotlin function is
 * expected.
 */
public final class BackgroundClickHandler extends Lambda implements Mapper {

    public final int action;

    public final BackgroundActivity activity;

    public BackgroundClickHandler(BackgroundActivity activity, int action) {
        super(1);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object map(Object value) {
        Unit unit = Unit.INSTANCE;
        // All four cases do the same work, because the real branching on action happens again
        // inside handleClick. A non-View argument fails with ClassCastException at the cast.
        switch (action) {
            case 0:
                handleClick((View) value);
                return unit;
            case 1:
                handleClick((View) value);
                return unit;
            case 2:
                handleClick((View) value);
                return unit;
            default:
                handleClick((View) value);
                return unit;
        }
    }

    public final void handleClick(View view) {
        int action = this.action;
        BackgroundActivity backgroundActivity = this.activity;
        switch (action) {
            case 0:
                // Throws if view is null, so callers must pass the clicked View.
                Intrinsics.checkNotNullParameter(view, "it");
                backgroundActivity.getClass();
                Analytics.logEvent(backgroundActivity, "click", "btn_back", "background_scr");
                // The follow-up is SwitchLambda code 8 on the activity. It is handed to
                // Interstitials.showThen together with the activity's interEnabled flag.
                Interstitials.showThen(backgroundActivity, backgroundActivity.interEnabled, new SwitchLambda(backgroundActivity, 8));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "it");
                // Saves mode 1, refreshes the selection, then starts NotificationService from a
                // coroutine on the activity's scope instead of inline.
                AppPrefs.saveMode(1, backgroundActivity);
                int defaultValue = BackgroundActivity.DEFAULT_VALUE;
                backgroundActivity.updateWallpaperSelection();
                CoroutineUtils.launch(CoroutineUtils.getScope(backgroundActivity), null, null, new BackgroundNotifier(backgroundActivity, null), 3);
                Analytics.logEvent(backgroundActivity, "click", "btn_image", "background_scr");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(view, "it");
                AppPrefs.saveMode(2, backgroundActivity);
                // Branch 2 starts NotificationService directly, with id 24 under
                // data_id_notification, before refreshing the selection.
                Intent intent = new Intent(backgroundActivity, NotificationService.class);
                intent.putExtra("data_id_notification", 24);
                backgroundActivity.startService(intent);
                backgroundActivity.updateWallpaperSelection();
                Analytics.logEvent(backgroundActivity, "click", "btn_transparent", "background_scr");
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                backgroundActivity.getClass();
                Analytics.logEvent(backgroundActivity, "click", "btn_change_background", "background_scr");
                // getInt returns 1 when wallpaper_ct is absent, so with no stored value the image
                // list opens. Any other stored value shows the select_image_mode_first toast
                // instead.
                if (AppPrefs.getPrefs(backgroundActivity).getInt("wallpaper_ct", 1) == 1) {
                    backgroundActivity.startActivity(new Intent(backgroundActivity, ImageListActivity.class));
                } else {
                    String string = backgroundActivity.getString(R.string.select_image_mode_first);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    Analytics.showToast(backgroundActivity, 0, string);
                }
                return;
        }
    }
}
