package app.timing;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Runs tasks on threads of its backend. awaitTaskToRun() takes the next task that is due;
 * runTask(runner, task) runs it and schedules it again when it asks to run later.
 */
public final class TaskRunner {
    public static final Logs logs = new Logs();

    public final TaskRunnerBackend backend;
    public final List<Task> ready = new ArrayList<>();
    private boolean draining;

    public TaskRunner(TaskRunnerBackend backend) {
        this.backend = backend;
    }

    public synchronized void schedule(Task task, long delayNanos) {
        task.nextExecuteNanos = System.nanoTime() + delayNanos;
        ready.add(task);
        if (!draining) {
            draining = true;
            backend.executor.execute(new TaskRunnable(this));
        } else {
            notifyAll();
        }
    }

    /**
     * The due task that was scheduled first, or null; while tasks wait that are not due yet, it
     * waits for the first of them. Draining stops when none is left.
     */
    public synchronized Task awaitTaskToRun() {
        while (!ready.isEmpty()) {
            long now = System.nanoTime();
            long waitNanos = Long.MAX_VALUE;
            for (Task task : ready) {
                if (task.nextExecuteNanos <= now) {
                    ready.remove(task);
                    return task;
                }
                waitNanos = Math.min(waitNanos, task.nextExecuteNanos - now);
            }
            try {
                wait(waitNanos / 1_000_000L, (int) (waitNanos % 1_000_000L));
            } catch (InterruptedException e) {
                break;
            }
        }
        draining = false;
        return null;
    }

    public static void runTask(TaskRunner runner, Task task) {
        long delay = task.runOnce();
        if (delay != -1L && task.queue != null) {
            runner.schedule(task, delay);
        }
    }

    /** The logger of task runs. */
    public static final class Logs {
        public Logger logger() {
            return Logger.getLogger(TaskRunner.class.getName());
        }
    }
}
