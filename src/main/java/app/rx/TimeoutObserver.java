/*
 * Forwards a source and switches to a fallback source if the gap before the next item exceeds the
 * timeout. The index counts items delivered and becomes Long.MAX_VALUE once terminated or
 * switched. Every timer carries the index it was armed for, so only the newest timer can win the
 * compare-and-set. The upstream subscription lives in timer, the current timer task in task, and
 * the fallback's subscription in this object's own reference.
 */
package app.rx;

import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler.Worker;

import io.reactivex.rxjava3.core.Observable;

import tasks.TimeoutTask;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class TimeoutObserver extends AtomicReference implements Observer, Disposable, TimeoutListener {

    private static final long serialVersionUID = 3764492702657003550L;

    public final Observer downstream;
    public final long timeout;
    public final TimeUnit unit;
    public final Worker scheduler;
    public final SequentialDisposable task;
    public final AtomicLong index;
    public final AtomicReference timer;

    public ObservableSource source;

    public TimeoutObserver(Observer actual,
                           long timeout, TimeUnit unit, Worker scheduler, ObservableSource handler) {
        this.downstream = actual;
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
        this.source = handler;
        this.task = new SequentialDisposable();
        this.index = new AtomicLong();
        this.timer = new AtomicReference();
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this.timer);
        DisposableHelper.dispose(this);
        this.scheduler.dispose();
    }

    @Override
    public void onComplete() {
        // getAndSet lets exactly one terminal path through, whether completion, error or timeout.
        if (this.index.getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
            this.task.dispose();
            this.downstream.onComplete();
            this.scheduler.dispose();
        }
    }

    @Override
    public void onTimeout(long idx) {
        // Example: after two items the index is 2; a timer armed at 1 fails here and does nothing,
        // while the one armed at 2 succeeds and starts the switch.
        if (this.index.compareAndSet(idx, Long.MAX_VALUE)) {
            DisposableHelper.dispose(this.timer);

            // switch over to the fallback source
            ObservableSource src = this.source;
            this.source = null;

            ((Observable) src).subscribe(new ForwardingObserver(this.downstream, this));

            // Disposing the worker drops pending timer tasks; the fallback itself runs without a
            // timeout.
            this.scheduler.dispose();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this.timer, d);
    }

    @Override
    public void onNext(Object value) {
        long idx = this.index.get();
        if (idx != Long.MAX_VALUE) {
            long newIdx = idx + 1;
            if (this.index.compareAndSet(idx, newIdx)) {
                Disposable task = (Disposable) this.task.get();
                // The old timer is cancelled before the item goes out, and a new one is armed only
                // afterwards, so time spent in the downstream's onNext does not count against the
                // gap.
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
        if (this.index.getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
            this.task.dispose();

            this.downstream.onError(t);

            this.scheduler.dispose();
        } else {
            // A terminal error arriving after termination is reported globally.
            AppPrefs.reportError(t);
        }
    }
}
