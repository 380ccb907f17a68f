/*
 * Sets a window-insets listener on a view and records the pair in ViewRegistry's weak map, so the
 * entry can vanish once the view is unreferenced.
 */
package insets;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/** Attaches a window-insets listener to a view. */
public final class InsetsListenerApi {
    private InsetsListenerApi() {
    }

    @SuppressWarnings("unchecked")
    public static void setListener(View view, OnApplyWindowInsetsListener listener) {
        ViewRegistry.viewMap.put(view, listener);
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
