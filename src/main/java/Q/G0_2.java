package Q;

import android.view.WindowInsetsController;

import o1.c_2;

/** System bars controller from API 30, over the platform's controller; the caller sets the window (d). */
public class G0_2 extends Y3.e_2 {
    public final WindowInsetsController insetsController;

    public G0_2(WindowInsetsController insetsController, c_2 view) {
        super(null, view);
        this.insetsController = insetsController;
    }
}
