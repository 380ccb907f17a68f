package app.timing;

import java.util.ArrayList;
import java.util.List;

/** A queue of tasks of one task runner; cancelAll() cancels the cancelable tasks still waiting. */
public final class TaskQueue {
    public final TaskRunner taskRunner;
    public final String name;

    public TaskQueue(TaskRunner runner, String name) {
        this.taskRunner = runner;
        this.name = name;
    }

    /** Runs task after delayNanos. */
    public void schedule(Task task, long delayNanos) {
        task.queue = this;
        taskRunner.schedule(task, delayNanos);
    }

    public void cancelAll() {
        synchronized (taskRunner) {
            List<Task> dropped = new ArrayList<>();
            for (Task task : taskRunner.ready) {
                if (task.queue == this && task.cancelable) {
                    dropped.add(task);
                }
            }
            taskRunner.ready.removeAll(dropped);
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
