package app.events.model;

/**
 * One analytics event kept in the table tracking_events until SyncEventWorker sends it; Gson
 * sends these fields as the request body.
 */
public final class TrackingEvent {
    /** Row id; 0 until the row is stored, which lets SQLite pick it. */
    public long id;
    public String eventName;
    public String placement;
    public String adFormat;
    public String adUnitId;
    public double value;
    public String currency;
    public String detail;
    /** When the event happened, in milliseconds since the epoch. */
    public long createdAt;
}
