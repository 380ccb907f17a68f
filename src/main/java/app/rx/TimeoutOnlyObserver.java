/*
 * Forwards a source but ends it with a TimeoutException when the gap before the next item exceeds
 * the timeout. This object's own long value is the item index, set to Long.MAX_VALUE once
 * terminated. Each timer is armed with the current index, so a timer made stale by a later item
 * fails its compare-and-set and does nothing. The upstream subscription lives in timer and the
 * current timer task in task.
 */
package app.rx;

import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler.Worker;

import tasks.TimeoutTask;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class TimeoutOnlyObserver extends AtomicLong implements Observer, Disposable, TimeoutListener {

    private static final long serialVersionUID = 3764492702657003550L;

    public final Observer downstream;
    public final long timeout;
    public final TimeUnit unit;
    public final Worker scheduler;
    public final SequentialDisposable task;
    public final AtomicReference timer;

    public TimeoutOnlyObserver(Observer actual, long timeout, TimeUnit unit, Worker scheduler) {
        this.downstream = actual;
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
        this.task = new SequentialDisposable();
        this.timer = new AtomicReference();
    }

    @Override
    public boolean isDisposed() {
        // Reports the upstream subscription's state, which dispose marks as disposed.
        return DisposableHelper.isDisposed((Disposable) this.timer.get());
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this.timer);
        this.scheduler.dispose();
    }

    @Override
    public void onComplete() {
        // Whichever terminal path sets MAX_VALUE first wins; later ones are ignored.
        if (this.getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
            this.task.dispose();
            this.downstream.onComplete();
            this.scheduler.dispose();
        }
    }

    @Override
    public void onTimeout(long idx) {
        if (this.compareAndSet(idx, Long.MAX_VALUE)) {
            DisposableHelper.dispose(this.timer);
            // The message is built from the fields, e.g. timeout 5 with SECONDS gives "...for 5
            // seconds and has been terminated."
            this.downstream.onError(new TimeoutException("The source did not signal an event for " + timeout + " " + unit.toString().toLowerCase() + " and has been terminated."));
            this.scheduler.dispose();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this.timer, d);
    }

    @Override
    public void onNext(Object value) {
        long idx = this.get();
        if (idx != Long.MAX_VALUE) {
            long newIdx = idx + 1;
            // A failed compare-and-set means a timeout or terminal signal won the race, so the
            // item is dropped.
            if (this.compareAndSet(idx, newIdx)) {
                Disposable task = (Disposable) this.task.get();
                task.dispose();

                this.downstream.onNext(value);

                // restart the timer for the next item
                TimeoutTask secondaryTask = new TimeoutTask(newIdx, this);

                DisposableHelper.replace(this.task, this.scheduler.schedule(secondaryTask, this.timeout, this.unit));
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (this.getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
            this.task.dispose();

            this.downstream.onError(t);

            this.scheduler.dispose();
        } else {
            // A second error cannot reach the downstream and is reported globally instead.
            AppPrefs.reportError(t);
        }
    }
}
