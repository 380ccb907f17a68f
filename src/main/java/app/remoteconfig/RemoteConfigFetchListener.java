package app.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.tools.control.center.simplecontrol.ios26.util.AppConfig;

/** Told when the remote config fetch at app start is done; the fetched values are then active. */
public final class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {
    public final AppConfig config;

    public RemoteConfigFetchListener(AppConfig config) {
        this.config = config;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        Log.d("RemoteConfig", "fetchAndActivate done: " + task.isSuccessful());
    }
}
