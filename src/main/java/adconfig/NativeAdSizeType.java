package adconfig;

/**
 * Size types of a native slot. Their ordinals pick layouts in NativeAdHelper, so the order is
 * fixed: 2, 6, 7 and 8 are the tall types, 9 full screen, 11 the collapsed collapsible.
 */
public enum NativeAdSizeType {
    MEDIUM, MEDIUM_NO_MEDIA, LARGE, SMALL, LANDSCAPE, SMALL_NEW, LARGE_AUTO_LAYOUT,
    CLASSIC_AUTO_LAYOUT, LARGE_NEW, FULL_SCREEN, BANNER, COLLAPSIBLE_COLLAPSED;

    /** The repository queue for this type: true for the tall types that show media large. */
    public boolean cacheKey() {
        return this == LARGE || this == LARGE_NEW || this == LARGE_AUTO_LAYOUT
                || this == CLASSIC_AUTO_LAYOUT || this == FULL_SCREEN;
    }

    public boolean key() {
        return cacheKey();
    }
}
