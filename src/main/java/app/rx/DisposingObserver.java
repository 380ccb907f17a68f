/*
 * Forwards every signal to the downstream unchanged while holding two disposables. The upstream
 * subscription is set once in upstream; a second one is kept in this object's own AtomicReference
 * value, which SubscribeOnObservable fills with its scheduled task. dispose cancels both, and
 * isDisposed only checks the second.
 */
package app.rx;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.core.Observer;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposingObserver extends AtomicReference implements Observer, Disposable {

    private static final long serialVersionUID = 8094547886072529208L;

    public final Observer downstream;
    public final AtomicReference upstream;

    public DisposingObserver(Observer downstream) {
        this.downstream = downstream;
        this.upstream = new AtomicReference<>();
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this.upstream);
        DisposableHelper.dispose(this);
    }

    @Override
    public void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce rejects a second subscription, disposing it and reporting a protocol violation.
        DisposableHelper.setOnce(this.upstream, d);
    }

    @Override
    public void onNext(Object value) {
        this.downstream.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        this.downstream.onError(e);
    }
}
