/*
 * Base for single-source operators: subclasses subscribe their own observer to the stored source.
 */
package app.rx;

import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.core.Observable;

public abstract class SourceObservable extends Observable {

    public final ObservableSource source;

    public SourceObservable(ObservableSource upstream) {
        this.source = upstream;
    }
}
