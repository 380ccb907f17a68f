/*
 * Worker loop that takes the next due task from a TaskRunner, holding the runner's lock only while
 * waiting, runs it, and ends when no task is returned. Start, finish and failure times are logged
 * only when FINE logging is enabled.
 */
package app.timing;

import java.util.logging.Level;
import kotlin.jvm.internal.Intrinsics;


public final class TaskRunnable implements Runnable {
	public final TaskRunner taskRunner;

	public TaskRunnable(TaskRunner taskRunner) {
		this.taskRunner = taskRunner;
	}

	@Override
	public final void run() {
		Task task;
		while (true) {
			TaskRunner taskRunner = this.taskRunner;
			synchronized (taskRunner) {
				task = taskRunner.awaitTaskToRun();
			}
			if (task == null) {
				return;
			}
			TaskQueue queue = task.queue;
			Intrinsics.checkNotNull(queue);
			boolean isLoggable = TaskRunner.logs.logger().isLoggable(Level.FINE);
			// start stays -1 when logging is off, because durations are computed only for log
			// lines.
			long start = -1;
			if (isLoggable) {
				queue.taskRunner.backend.getClass();
				start = System.nanoTime();
				TaskLogger.log(task, queue, "starting");
			}
			try {
				TaskRunner.runTask(taskRunner, task);
			} catch (Throwable th) {
				try {
					// hand the loop to a new thread before propagating the failure
					TaskRunnerBackend backend = taskRunner.backend;
					backend.executor.execute(this);
					throw th;
				} finally {
					if (isLoggable) {
						queue.taskRunner.backend.getClass();
						TaskLogger.log(task, queue, "failed a run in ".concat(TaskLogger.formatDuration(System.nanoTime() - start)));
					}
				}
			}
			if (isLoggable) {
				queue.taskRunner.backend.getClass();
				TaskLogger.log(task, queue, "finished run in ".concat(TaskLogger.formatDuration(System.nanoTime() - start)));
			}
		}
	}
}
