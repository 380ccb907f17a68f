/*
 * Subscribes to the source on a scheduler thread instead of the caller's. The downstream gets the
 * DisposingObserver before the task is scheduled, so it can cancel right away. setOnce then stores
 * the scheduled task in that observer, so its dispose also cancels the pending task.
 */
package app.rx;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;

import tasks.IndexedRunnable;

public final class SubscribeOnObservable extends SourceObservable {
    public final Scheduler scheduler;

    public SubscribeOnObservable(ObservableSource source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(Observer o) {
        DisposingObserver parent = new DisposingObserver(o);
        o.onSubscribe(parent);
        IndexedRunnable runnable = new IndexedRunnable(21, this, parent);
        DisposableHelper.setOnce(parent, this.scheduler.scheduleDirect(runnable));
    }
}
