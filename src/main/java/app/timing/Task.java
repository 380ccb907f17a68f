package app.timing;

import kotlin.jvm.internal.Intrinsics;

/**
 * A named unit of work. nextExecuteNanos starts at -1, and toString yields only the name.
 */
public abstract class Task {
	public final String name;
	public final boolean cancelable;
	public long nextExecuteNanos;
	public TaskQueue queue;

	public Task(String name, boolean cancelable) {
		Intrinsics.checkNotNullParameter(name, "name");
		this.name = name;
		this.cancelable = cancelable;
		this.nextExecuteNanos = -1L;
	}

	/**
	 * @return the delay until the next invocation, or -1 for no further invocations.
	 */
	public abstract long runOnce();

	@Override
	public final String toString() {
		return this.name;
	}
}
