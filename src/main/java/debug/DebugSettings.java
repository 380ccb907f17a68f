package debug;

/**
 * The app's debug switch: while enabled, RemoteConfigHelper serves its overrides first.
 */
public final class DebugSettings {
    private static final DebugSettings INSTANCE = new DebugSettings();

    public boolean enabled;

    public static DebugSettings getInstance() {
        return INSTANCE;
    }
}
