/*
 * Moves delivery of the source's signals onto a worker of the given scheduler by wrapping the
 * downstream in an ObserveOnObserver. A TrampolineScheduler needs no hop, so the downstream then
 * subscribes to the source directly. delayError is fixed at false, so an error overtakes items
 * still queued, and prefetch is passed to the queue as its capacity hint.
 */
package app.rx;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Scheduler.Worker;

import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;

import io.reactivex.rxjava3.core.Observable;

public final class ObserveOnObservable extends SourceObservable {
    public final Scheduler scheduler;
    public final boolean delayError;
    public final int prefetch;

    public ObserveOnObservable(ObservableSource source, Scheduler scheduler, int prefetch) {
        super(source);
        this.scheduler = scheduler;
        this.delayError = false;
        this.prefetch = prefetch;
    }

    @Override
    public final void subscribeActual(Observer o) {
        Worker worker;
        if (this.scheduler instanceof TrampolineScheduler) {
            ((Observable) this.source).subscribe(o);
        } else {
            worker = this.scheduler.createWorker();
            ObserveOnObserver observeOnObserver = new ObserveOnObserver(o, worker, this.delayError, prefetch);
            ((Observable) this.source).subscribe(observeOnObserver);
        }
    }
}
