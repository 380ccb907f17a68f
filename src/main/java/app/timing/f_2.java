package app.timing;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Runs tasks on threads of its backend. c() takes the next task that is due; a(runner, task) runs it
 * and schedules it again when it asks to run later.
 */
public final class f_2 {
    public static final Logs h = new Logs();

    public final d_2 a;
    public final List<Task> ready = new ArrayList<>();
    private boolean draining;

    public f_2(d_2 backend) {
        this.a = backend;
    }

    public synchronized void schedule(Task task, long delayNanos) {
        task.nextExecuteNanos = System.nanoTime() + delayNanos;
        ready.add(task);
        if (!draining) {
            draining = true;
            a.a.execute(new TaskRunnable(this));
        }
    }

    /** The due task that was scheduled first, or null; draining stops when none is left. */
    public synchronized Task c() {
        long now = System.nanoTime();
        for (Task task : ready) {
            if (task.nextExecuteNanos <= now) {
                ready.remove(task);
                return task;
            }
        }
        draining = false;
        return null;
    }

    public static void a(f_2 runner, Task task) {
        long delay = task.runOnce();
        if (delay != -1L && task.queue != null) {
            runner.schedule(task, delay);
        }
    }

    /** The logger of task runs. */
    public static final class Logs {
        public Logger o() {
            return Logger.getLogger(f_2.class.getName());
        }
    }
}
