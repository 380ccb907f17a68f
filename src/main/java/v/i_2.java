package v;

/**
 * Settles one future (b) from a callback: a is the tag, c the cancellation hook, d whether an
 * outcome was offered.
 */
public final class i_2 {
    public Object a;
    public k_2 b;
    public Object c;
    public boolean d;
}
