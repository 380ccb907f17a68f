package tasks;

import app.rx.TimeoutListener;

/** Tells its listener that the timeout armed for index idx has run out. */
public final class TimeoutTask implements Runnable {
    public final long idx;
    public final TimeoutListener parent;

    public TimeoutTask(long idx, TimeoutListener parent) {
        this.idx = idx;
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.onTimeout(idx);
    }
}
