package adconfig;

/** Process-wide ad settings read by the screens. */
public final class AdConfig {
    /** The ad level the start pages were built for; 0 until a config sets it. */
    public static int level;

    private AdConfig() {
    }
}
