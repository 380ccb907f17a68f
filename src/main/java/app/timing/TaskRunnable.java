package app.timing;

import X1.i_2;

import java.util.logging.Level;
import kotlin.jvm.internal.Intrinsics;


/**
 * Drains tasks from the runner, taking each one under its lock, until none remain.
 */
public final class TaskRunnable implements Runnable {
	public final f_2 taskRunner;

	public TaskRunnable(f_2 taskRunner) {
		this.taskRunner = taskRunner;
	}

	@Override
	public final void run() {
		Task task;
		while (true) {
			f_2 taskRunner = this.taskRunner;
			synchronized (taskRunner) {
				task = taskRunner.c();
			}
			if (task == null) {
				return;
			}
			c_2 queue = task.queue;
			Intrinsics.checkNotNull(queue);
			boolean isLoggable = f_2.h.o().isLoggable(Level.FINE);
			// Timing is measured only when FINE logging is on.
			long start = -1;
			if (isLoggable) {
				queue.a.a.getClass();
				start = System.nanoTime();
				i_2.a(task, queue, "starting");
			}
			try {
				f_2.a(taskRunner, task);
			} catch (Throwable th) {
				// Resubmits this runnable to the backend executor so the queue keeps draining. The
				// failure then propagates and ends this thread's loop.
				try {
					// hand the loop to a new thread before propagating the failure
					d_2 backend = taskRunner.a;
					backend.a.execute(this);
					throw th;
				} finally {
					if (isLoggable) {
						queue.a.a.getClass();
						i_2.a(task, queue, "failed a run in ".concat(i_2.e(System.nanoTime() - start)));
					}
				}
			}
			if (isLoggable) {
				queue.a.a.getClass();
				i_2.a(task, queue, "finished run in ".concat(i_2.e(System.nanoTime() - start)));
			}
		}
	}
}
