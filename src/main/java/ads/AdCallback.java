package ads;

import android.app.Activity;
import android.content.Intent;

import callback.Callback;

import com.tools.control.center.simplecontrol.ios26.screen.SettingActivity;

/**
 * Runs when the ad shown on a start page is done. Kind 1 (skip) goes on to the home screen; any
 * other kind only closes the page.
 */
public final class AdCallback implements Callback {
    public final Activity activity;
    public final int kind;

    public AdCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete() {
        if (kind == 1) {
            activity.startActivity(new Intent(activity, SettingActivity.class));
        }
        activity.finish();
    }
}
