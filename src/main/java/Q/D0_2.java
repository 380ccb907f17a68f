package Q;

import android.view.Window;

import o1.c_2;

/** System bars controller before API 26. */
public class D0_2 extends Y3.e_2 {
    public D0_2(Window window, c_2 view) {
        super(window, view);
    }
}
