package K2;

/** Work run while the event store is locked; c runs it and gives its result. */
public interface b_2 {
    Object c();
}
