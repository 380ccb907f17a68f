/*
 * Runs one completion action chosen by the kind given to the constructor, and casts the stored
 * target to the type that kind expects, so a mismatched pair fails with ClassCastException. Kind 0
 * hands Unit to a pending result. Kinds 3, 2 and 1 step through the language, started and
 * background screens, and the background screen goes on to settings when nothing is picked. Every
 * other kind sends the recorder screen back to settings.
 */
package app.ads2;

import callback.Callback;

import app.control.WallpaperSaver;

import basescreen.BaseScreenActivity;

import app.storage.Analytics;

import androidx.lifecycle.LifecycleOwnerKt;

import results.PendingResult;
import results.ResultDispatcher;

import kotlin.Unit;

import android.content.Intent;

import com.tools.control.center.simplecontrol.ios26.screen.LanguageStartedActivity;
import com.tools.control.center.simplecontrol.ios26.screen.RecorderActivity;
import com.tools.control.center.simplecontrol.ios26.screen.SettingActivity;
import com.tools.control.center.simplecontrol.ios26.screen.StartBackgroundActivity;
import com.tools.control.center.simplecontrol.ios26.screen.StartedActivity;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

public final class NavigationTask implements Callback {
    public final int kind;
    public final Object target;

    public NavigationTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                PendingResult pendingResult = (PendingResult) this.target;
                Unit unitValue = Unit.INSTANCE;
                // Delivers the Unit marker to the pending result's target.
                ResultDispatcher.dispatch(unitValue, pendingResult.target);
                break;
            case 1:
                BaseScreenActivity baseScreenActivity = (BaseScreenActivity) this.target;
                // Both casts must succeed, so kind 1 only works with a StartBackgroundActivity
                // target.
                StartBackgroundActivity startBackgroundActivity = (StartBackgroundActivity) baseScreenActivity;
                int i4 = startBackgroundActivity.selectedPosition;
                // -1 means no background was picked
                if (i4 != -1) {
                    // Logs the pick, starts WallpaperSaver in the activity's lifecycle scope and
                    // records state_wall as 4; the activity stays open on this path.
                    startBackgroundActivity.logEvent("select", String.valueOf(startBackgroundActivity.selectedWallpaper));
                    Analytics.launch(LifecycleOwnerKt.getLifecycleScope(startBackgroundActivity), null, null, new WallpaperSaver(startBackgroundActivity, null), 3);
                    AppPrefs.getPreferences(startBackgroundActivity).edit().putInt("state_wall", 4).apply();
                } else {
                    // With nothing picked the flow moves to settings; startActivity runs before
                    // finish so the next screen is launched before this one closes.
                    startBackgroundActivity.startActivity(new Intent(startBackgroundActivity, SettingActivity.class));
                    startBackgroundActivity.finish();
                }
                break;
            case 2:
                StartedActivity startedActivity = (StartedActivity) this.target;
                startedActivity.startActivity(new Intent(startedActivity, StartBackgroundActivity.class));
                startedActivity.finish();
                break;
            case 3:
                LanguageStartedActivity languageStartedActivity = (LanguageStartedActivity) this.target;
                languageStartedActivity.startActivity(new Intent(languageStartedActivity, StartedActivity.class));
                languageStartedActivity.finish();
                break;
            default:
                // Any kind above 3, or a negative one, lands here.
                RecorderActivity recorderActivity = (RecorderActivity) this.target;
                recorderActivity.returnToSettings();
                break;
        }
    }
}
