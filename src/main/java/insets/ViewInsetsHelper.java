package insets;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;

/** Same as InsetsListenerApi, under the name the preview screen calls. */
public final class ViewInsetsHelper {
    private ViewInsetsHelper() {
    }

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        InsetsListenerApi.setListener(view, listener);
    }
}
