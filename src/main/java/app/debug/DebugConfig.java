package app.debug;

/**
 * Process-wide debug switch; the application sets it at start, and the tracking client adds its
 * HTTP logging only while it is on.
 */
public final class DebugConfig {
    private static final DebugConfig INSTANCE = new DebugConfig();

    public volatile boolean debug;

    public static DebugConfig getInstance() {
        return INSTANCE;
    }
}
