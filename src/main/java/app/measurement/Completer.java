package app.measurement;

/**
 * Settles one future (b) from a callback: a is the tag, c the cancellation hook, d whether an
 * outcome was offered.
 */
public final class Completer {
    public Object a;
    public SafeFuture b;
    public Object c;
    public boolean d;
}
