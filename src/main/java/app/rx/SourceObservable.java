package app.rx;

import reactive.ObservableSource;

import stream.ObservableStep;

/**
 * Base for operators that wrap exactly one upstream, held in source.
 */
public abstract class SourceObservable extends ObservableStep {

    public final ObservableSource source;

    public SourceObservable(ObservableSource upstream) {
        this.source = upstream;
    }
}
