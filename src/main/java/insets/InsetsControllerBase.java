/*
 * Variant below API 26 that passes its window and helper unchanged to the shared base constructor.
 */
package insets;

import android.view.Window;

import controllers.InsetsControllerCompat;
import helpers.InsetsHelper;

/** Insets controller below API 26. */
public final class InsetsControllerBase extends InsetsControllerCompat {
    public InsetsControllerBase(Window window, InsetsHelper helper) {
        super(window, helper);
    }
}
