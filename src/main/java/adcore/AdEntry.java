package adcore;

/**
 * An ad manager held by the registry. An active one (its ad on screen) keeps the resume ad away.
 */
public interface AdEntry {
    boolean isShowing();

    default boolean isActive() {
        return isShowing();
    }
}
