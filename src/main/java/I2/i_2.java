package I2;

/** The event uploader's stores: c holds the events, i the counts of dropped events. */
public final class i_2 {
    public final Object c;
    public final Object i;

    public i_2(Object c, Object i) {
        this.c = c;
        this.i = i;
    }
}
