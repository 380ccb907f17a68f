/*
 * Click handler for the recorder default screen: kind 0 is back and any other kind is done. Back
 * saves RecorderActivity.recorderApp under recorder_app when it differs, then returns to settings.
 * Done goes on only when interstitialEnabled is set, then runs NavigationTask kind 4, behind an
 * interstitial when config_inter_screen_recorder is on.
 */
package app.control;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.ads2.AdRegistry;
import app.ads2.NavigationTask;
import app.ads2.RemoteConfigHelper;
import app.storage.Analytics;

import com.tools.control.center.simplecontrol.ios26.screen.RecorderActivity;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

public final class RecorderClickListener implements View.OnClickListener {
    public final int kind;
    public final RecorderActivity activity;

    public RecorderClickListener(RecorderActivity recorderActivity, int i) {
        this.kind = i;
        this.activity = recorderActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        RecorderActivity activity = this.activity;
        switch (i) {
            case 0:
                String defaultApp = RecorderActivity.recorderApp;
                activity.getClass();
                // Comparing first skips the write when the stored value already matches; a missing
                // key reads as the empty string.
                if (!RecorderActivity.recorderApp.equals(AppPrefs.getPrefs(activity).getString("recorder_app", ""))) {
                    String recorderApp = RecorderActivity.recorderApp;
                    SharedPreferences.Editor edit = activity.getSharedPreferences("sharedpreferences", 0).edit();
                    edit.putString("recorder_app", recorderApp);
                    edit.apply();
                }
                Analytics.logEvent(activity, "click", "btn_back", "recorder_default_scr");
                activity.returnToSettings();
                return;
            default:
                // When interstitialEnabled is false the click stops at a toast asking the user to
                // pick an app.
                if (!activity.interstitialEnabled) {
                    Toast.makeText(activity, "Please select your app!", 0).show();
                    return;
                }
                if (RemoteConfigHelper.getInstance().getBoolean("config_inter_screen_recorder")) {
                    // pendingRecorder is written to recorder_app only on this path, before the ad,
                    // and not on the no-ad path below.
                    String pendingRecorder = activity.pendingRecorder;
                    SharedPreferences.Editor edit2 = activity.getSharedPreferences("sharedpreferences", 0).edit();
                    edit2.putString("recorder_app", pendingRecorder);
                    edit2.apply();
                    AdRegistry.getInstance().getLoadInterstitial().showInter(activity, true, new NavigationTask(activity, 4));
                } else {
                    new NavigationTask(activity, 4).onComplete();
                }
                // The done event is logged on both paths, after navigation has been started or
                // handed to the ad.
                Analytics.logEvent(activity, "click", "btn_done", "recorder_default_scr");
                return;
        }
    }
}
