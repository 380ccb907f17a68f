package nativeads;

/**
 * A native ad manager held by the registry under its screen's name.
 */
public interface NativeAdApi {
    /** Loads this placement's ad ahead of its screen; without an ad SDK no ad comes (no fill). */
    default void preload() {
    }

    /** Shows this placement's ad in container, in the given style (a NativeAdManager applies it). */
    default void show(android.widget.FrameLayout container, adconfig.NativeOptions options) {
    }

    /** The start pages' name for show. */
    default void loadInto(android.widget.FrameLayout container, adconfig.NativeOptions options) {
        show(container, options);
    }

    /** Drops the shown ad. */
    default void destroy() {
    }
}
