package app.wrap;

import app.compat.CompatSource;

/** Wraps a source so that it can be followed. */
public final class SourceWrapper {
    public final CompatSource source;

    public SourceWrapper(CompatSource source) {
        this.source = source;
    }
}
