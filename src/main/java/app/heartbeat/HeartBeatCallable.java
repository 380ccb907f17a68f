package app.heartbeat;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * Kind 0 runs DefaultHeartBeatController.a and any other kind runs d. Either may throw IOException
 * or JSONException to whoever calls call().
 */
public final class HeartBeatCallable implements Callable {
    public final DefaultHeartBeatController controller;
    public final int kind;

    public HeartBeatCallable(DefaultHeartBeatController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (this.kind) {
            case 0:
                return DefaultHeartBeatController.a(this.controller);
            default:
                return DefaultHeartBeatController.d(this.controller);
        }
    }
}
