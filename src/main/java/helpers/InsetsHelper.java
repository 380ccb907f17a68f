package helpers;

import android.view.View;

/** The decor view whose system bars an insets controller styles. */
public final class InsetsHelper {
    public final View view;

    public InsetsHelper(View view) {
        this.view = view;
    }
}
