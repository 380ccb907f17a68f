package insets;

import java.util.WeakHashMap;

/** Views that have an insets listener attached. */
public final class ViewRegistry {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewRegistry() {
    }
}
