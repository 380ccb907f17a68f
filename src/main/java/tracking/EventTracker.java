package tracking;

/**
 * Counts the analytics events the ad code has logged in this process.
 */
public final class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public int loggedEvents;

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void onEventLogged() {
        loggedEvents++;
    }
}
