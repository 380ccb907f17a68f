package Q;

import android.view.Window;

import o1.c_2;

/** System bars controller for API 26 to 29. */
public class E0_2 extends D0_2 {
    public E0_2(Window window, c_2 view) {
        super(window, view);
    }
}
