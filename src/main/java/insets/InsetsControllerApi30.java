package insets;

import android.view.WindowInsetsController;

import controllers.InsetsControllerCompat;
import helpers.InsetsHelper;

/** Insets controller for API 30 and up; the caller sets {@code window} after construction. */
public final class InsetsControllerApi30 extends InsetsControllerCompat {
    public final WindowInsetsController controller;

    public InsetsControllerApi30(WindowInsetsController controller, InsetsHelper helper) {
        super(null, helper);
        this.controller = controller;
    }
}
