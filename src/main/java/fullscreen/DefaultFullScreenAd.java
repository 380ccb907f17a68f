package fullscreen;

/**
 * An empty full-screen slot: never shows.
 */
public final class DefaultFullScreenAd implements FullScreenAdApi {
    @Override
    public boolean isShowing() {
        return false;
    }
}
