package app.scheduling;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Where timed work runs: DEFAULT is one shared background thread. */
public final class Scheduler {
    public static final Scheduler DEFAULT = new Scheduler(Executors.newSingleThreadExecutor());
    public final Executor executor;

    public Scheduler(Executor executor) {
        this.executor = executor;
    }
}
