package app.rx;

import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import io.reactivex.rxjava3.internal.observers.DeferredScalarDisposable;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.Callable;

/**
 * Emits the single value the Callable returns, then completes.
 */
public final class CallableObservable extends Observable {

    public final Callable callable;

    public CallableObservable(Callable callable) {
        this.callable = callable;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        DeferredScalarDisposable emitter = new DeferredScalarDisposable(observer);
        observer.onSubscribe(emitter);
        // State 4 means disposed, so the Callable is never called.
        if (emitter.get() == 4) return;
        Object value;
        try {
            value = this.callable.call();
            // A null result is delivered as an error, not through onNext.
            if (value == null) {
                throw ExceptionHelper.createNullPointerException("Callable returned a null value.");
            }
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // Once disposed, errors go to the global handler instead of the observer.
            if (emitter.get() == 4) {
                AppPrefs.reportError(e);
            } else {
                observer.onError(e);
            }
            return;
        }
        // The mask below is 54 = 2 + 4 + 16 + 32.
        int s2 = emitter.get();
        // only emit while the emitter is still open (0) or waiting for a fused poll (8)
        if ((s2 & 54) != 0) {
            return;
        }
        Observer downstream = observer;
        // Fused mode stores the value and marks it ready (16). It then signals onNext(null) so the
        // downstream polls the value; complete then sends onComplete itself.
        if (s2 == 8) {
            emitter.complete(value);
            return;
        } else {
            emitter.lazySet(2);
            downstream.onNext(value);
        }
        // Skips onComplete if the downstream disposed during onNext.
        if (emitter.get() != 4) {
            downstream.onComplete();
        }
    }
}
