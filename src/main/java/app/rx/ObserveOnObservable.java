package app.rx;

import reactive.ObservableSource;
import reactive.Observer;
import reactive.SchedulerHandle;
import reactive.Worker;

import schedulers.TrampolineScheduler;

import stream.ObservableStep;

public final class ObserveOnObservable extends SourceObservable {
    public final SchedulerHandle scheduler;
    public final boolean delayError;
    public final int prefetch;

    public ObserveOnObservable(ObservableSource source, SchedulerHandle scheduler, int prefetch) {
        super(source);
        this.scheduler = scheduler;
        // delayError is always false from this constructor, so errors skip ahead of queued items.
        this.delayError = false;
        this.prefetch = prefetch;
    }

    @Override
    public final void subscribeActual(Observer o) {
        Worker worker;
        // A trampoline scheduler runs work on the calling thread, so the downstream is subscribed
        // directly with no queue or worker.
        if (this.scheduler instanceof TrampolineScheduler) {
            ((ObservableStep) this.source).subscribe(o);
        } else {
            worker = this.scheduler.createWorker();
            ObserveOnObserver observeOnObserver = new ObserveOnObserver(o, worker, this.delayError, prefetch);
            ((ObservableStep) this.source).subscribe(observeOnObserver);
        }
    }
}
