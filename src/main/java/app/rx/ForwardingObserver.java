/*
 * Passes every signal straight to the downstream and writes the subscription it receives into a
 * reference owned by another object. TimeoutObserver passes itself as that reference when
 * switching to its fallback, so disposing the TimeoutObserver also cancels the fallback.
 */
package app.rx;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.core.Observer;

import java.util.concurrent.atomic.AtomicReference;

public final class ForwardingObserver implements Observer {

    public final Observer downstream;
    public final AtomicReference upstream;

    public ForwardingObserver(Observer downstream, AtomicReference upstream) {
        this.downstream = downstream;
        this.upstream = upstream;
    }

    @Override
    public void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // replace stores the new subscription without disposing the previous value.
        DisposableHelper.replace(this.upstream, d);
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
