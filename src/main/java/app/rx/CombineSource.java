package app.rx;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCombineLatest;

/**
 * Once every source has emitted, emits the combiner's result over the latest value of each
 * source, again whenever any of them emits.
 */
public final class CombineSource extends Observable {
    public final ObservableSource[] sources;
    public final Function combiner;
    public final int bufferSize;

    public CombineSource(ObservableSource[] sources, Function combiner, int bufferSize) {
        this.sources = sources;
        this.combiner = combiner;
        this.bufferSize = bufferSize;
    }

    @Override
    public final void subscribeActual(Observer o) {
        new ObservableCombineLatest(sources, null, combiner, bufferSize, false).subscribe(o);
    }
}
