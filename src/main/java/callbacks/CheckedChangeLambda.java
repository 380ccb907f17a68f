/*
 * Saves the blur switch's state straight to the shared preferences each time it is toggled, and
 * code that reads "ena_blur" sees the new value on its next read.
 */
package callbacks;

import app.controlcenter.position.OnToggleListener;

import com.tools.control.center.simplecontrol.ios26.screen.BackgroundActivity;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

/** Kind 25: the background screen's blur switch saves "ena_blur". */
public final class CheckedChangeLambda implements OnToggleListener {
    public final BackgroundActivity activity;
    public final int kind;

    public CheckedChangeLambda(BackgroundActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onToggled(boolean toggle) {
        // The key is the same whatever kind holds. apply writes asynchronously.
        AppPrefs.getPrefs(activity).edit().putBoolean("ena_blur", toggle).apply();
    }
}
