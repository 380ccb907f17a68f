package app.heartbeat;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

/**
 * Kind 0 registers a heart beat and any other kind reads the heart beats header, each through the
 * controller; a failure of either reaches whoever calls call().
 */
public final class HeartBeatCallable implements Callable {
    public final DefaultHeartBeatController controller;
    public final int kind;

    public HeartBeatCallable(DefaultHeartBeatController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object call() throws Exception {
        // Each kind runs the controller's own step and waits for its result.
        switch (this.kind) {
            case 0:
                return Tasks.await(this.controller.registerHeartBeat());
            default:
                return Tasks.await(this.controller.getHeartBeatsHeader());
        }
    }
}
