package app.timing;

import java.util.ArrayList;
import java.util.List;

/** A queue of tasks of one task runner; a() cancels the cancelable tasks still waiting. */
public final class c_2 {
    public final f_2 a;
    public final String name;

    public c_2(f_2 runner, String name) {
        this.a = runner;
        this.name = name;
    }

    /** Runs task after delayNanos. */
    public void schedule(Task task, long delayNanos) {
        task.queue = this;
        a.schedule(task, delayNanos);
    }

    public void a() {
        synchronized (a) {
            List<Task> dropped = new ArrayList<>();
            for (Task task : a.ready) {
                if (task.queue == this && task.cancelable) {
                    dropped.add(task);
                }
            }
            a.ready.removeAll(dropped);
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
