package base;

import androidx.activity.result.ActivityResultCallback;

import app.controlcenter.position.OnToggleListener;

import com.tools.control.center.simplecontrol.ios26.screen.SettingActivity;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

/**
 * The home screen's vibration switch (saves "vibration_control") and the answer to its permission
 * requests, which needs no further step: the screen re-reads permissions on resume.
 */
public final class InflateFrameJob implements OnToggleListener, ActivityResultCallback<Object> {
    public final SettingActivity activity;

    public InflateFrameJob(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggled(boolean toggle) {
        AppPrefs.getPrefs(activity).edit().putBoolean("vibration_control", toggle).apply();
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
