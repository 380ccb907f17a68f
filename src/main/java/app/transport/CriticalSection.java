package app.transport;

/** Work run while the event store is locked; execute runs it and gives its result. */
public interface CriticalSection {
    Object execute();
}
