package nativeads;

/**
 * The native ad of the current screen.
 */
public interface NativeAdHandler {
    /**
     * Shows a native ad for a screen in its container. Without an ad SDK there is never an ad to
     * show (no fill), so the container stays empty.
     */
    default void show(android.app.Activity activity, Object owner, android.widget.FrameLayout container, Object options) {
    }
}
