package tasks;

import app.rx.SubscribeOnObservable;

import io.reactivex.rxjava3.core.Observer;

/** A scheduled task; kind 21 subscribes a SubscribeOnObservable's source to the given observer. */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public IndexedRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        ((SubscribeOnObservable) target).source.subscribe((Observer) arg);
    }
}
