package o1;

import android.view.View;

/**
 * The view whose window the system bars controller works on.
 */
public final class c_2 {
    public final View a;

    public c_2(View view) {
        this.a = view;
    }
}
