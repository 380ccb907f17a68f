package app.timing;

import java.util.concurrent.Executor;

/** Where a task runner's threads come from. */
public final class TaskRunnerBackend {
    public final Executor executor;

    public TaskRunnerBackend(Executor executor) {
        this.executor = executor;
    }
}
