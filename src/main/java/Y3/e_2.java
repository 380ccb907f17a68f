package Y3;

import android.view.Window;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import o1.c_2;

/**
 * System bars controller of a window; hands on to androidx's WindowInsetsControllerCompat.
 */
public abstract class e_2 {
    public Window d;
    public final c_2 view;

    protected e_2(Window window, c_2 view) {
        this.d = window;
        this.view = view;
    }

    private WindowInsetsControllerCompat controller() {
        return new WindowInsetsControllerCompat(d, view.a);
    }

    /** Hides the status and navigation bars. */
    public final void R() {
        controller().hide(WindowInsetsCompat.Type.systemBars());
    }

    /** Bars hidden this way come back for a moment when the person swipes from an edge. */
    public final void l0() {
        controller().setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
