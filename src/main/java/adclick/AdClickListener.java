package adclick;

import kotlin.coroutines.Continuation;

/**
 * Holds the continuation of one native load until the first of the loaded or failed listeners
 * resumes it; the listener then clears a, so the load is resumed once.
 */
public final class AdClickListener {
    public Continuation a;

    public AdClickListener(Continuation continuation) {
        this.a = continuation;
    }
}
