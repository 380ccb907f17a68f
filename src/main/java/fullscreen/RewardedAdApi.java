package fullscreen;

import android.app.Activity;

import adcore.AdEntry;

/**
 * The ad shown when the app returns to the foreground, driven by the activity and process
 * lifecycle.
 */
public interface RewardedAdApi extends AdEntry {
    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused();

    void onActivityStopped();

    void onMoveToForeground();

    /** The next return to the foreground shows no ad (the app itself sent the person away). */
    void markSkipNextForeground();
}
