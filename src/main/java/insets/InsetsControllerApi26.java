/*
 * Variant for API 26 to 29 that passes its window and helper unchanged to the shared base
 * constructor.
 */
package insets;

import android.view.Window;

import controllers.InsetsControllerCompat;
import helpers.InsetsHelper;

/** Insets controller for API 26 to 29. */
public final class InsetsControllerApi26 extends InsetsControllerCompat {
    public InsetsControllerApi26(Window window, InsetsHelper helper) {
        super(window, helper);
    }
}
