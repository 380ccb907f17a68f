package app.transport;

/** The event uploader's stores: eventStore holds the events, clientHealthMetricsStore the counts of dropped events. */
public final class Uploader {
    public final Object eventStore;
    public final Object clientHealthMetricsStore;

    public Uploader(Object eventStore, Object clientHealthMetricsStore) {
        this.eventStore = eventStore;
        this.clientHealthMetricsStore = clientHealthMetricsStore;
    }
}
