package insets;

import java.util.WeakHashMap;

/** Same registry as ViewRegistry, under the name the preview screen reads. */
public final class ViewCompatState {
    public static final WeakHashMap viewMap = ViewRegistry.viewMap;

    private ViewCompatState() {
    }
}
