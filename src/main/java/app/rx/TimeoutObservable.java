/*
 * Applies a per-item timeout to the source. Before subscribing upstream, it gives the downstream
 * the timeout observer and arms a first timer with index 0, which covers the wait for the first
 * item. With no fallback, TimeoutOnlyObserver ends the stream with a TimeoutException; with one,
 * TimeoutObserver switches to it.
 */
package app.rx;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Scheduler.Worker;

import io.reactivex.rxjava3.core.Observable;

import tasks.TimeoutTask;

import java.util.concurrent.TimeUnit;

public final class TimeoutObservable extends SourceObservable {

    public final long timeout;
    public final TimeUnit unit;
    public final Scheduler scheduler;
    public final ObservableSource fallback;

    public TimeoutObservable(CombineSource source,
                             TimeUnit unit, Scheduler scheduler) {
        super(source);
        // Fixed at 5 in the given unit, e.g. 5 seconds for TimeUnit.SECONDS.
        this.timeout = 5L;
        this.unit = unit;
        this.scheduler = scheduler;
        this.fallback = null;
    }

    @Override
    public final void subscribeActual(Observer o) {
        Worker sqScheduler;
        Observer sq;
        if (this.fallback == null) {
            sqScheduler = this.scheduler.createWorker();
            TimeoutOnlyObserver timeoutOnlyObserver = new TimeoutOnlyObserver(o, this.timeout, this.unit, sqScheduler);
            sq = timeoutOnlyObserver;
            o.onSubscribe(timeoutOnlyObserver);
            // The timer is armed before the source is subscribed, so a source that stays silent
            // from the start still times out.
            DisposableHelper.replace(timeoutOnlyObserver.task, timeoutOnlyObserver.scheduler.schedule(new TimeoutTask(0L, timeoutOnlyObserver), timeoutOnlyObserver.timeout, timeoutOnlyObserver.unit));
        } else {
            sqScheduler = this.scheduler.createWorker();
            TimeoutObserver timeoutObserver = new TimeoutObserver(o, this.timeout, this.unit, sqScheduler, this.fallback);
            sq = timeoutObserver;
            o.onSubscribe(timeoutObserver);
            DisposableHelper.replace(timeoutObserver.task, timeoutObserver.scheduler.schedule(new TimeoutTask(0L, timeoutObserver), timeoutObserver.timeout, timeoutObserver.unit));
        }
        ((Observable) this.source).subscribe(sq);
    }
}
