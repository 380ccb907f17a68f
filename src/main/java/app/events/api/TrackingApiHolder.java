package app.events.api;

/**
 * The shared tracking client; SyncEventWorker builds it on first use.
 */
public final class TrackingApiHolder {
    public static volatile TrackingApi instance;
}
