/*
 * Wraps a window and the view held by an InsetsHelper. Each call builds a fresh
 * WindowInsetsControllerCompat from them, so a reassigned window field takes effect on the next
 * call.
 */
package controllers;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

import helpers.InsetsHelper;

/** Sets light or dark system-bar icons on a window, through androidx's WindowInsetsControllerCompat. */
public abstract class InsetsControllerCompat {
    public Window window;
    public final InsetsHelper helper;

    protected InsetsControllerCompat(Window window, InsetsHelper helper) {
        this.window = window;
        this.helper = helper;
    }

    /**
     * It is built on each call rather than cached, so the current window field is always the one
     * used.
     */
    private WindowInsetsControllerCompat compat() {
        return new WindowInsetsControllerCompat(window, helper.view);
    }

    public void setAppearanceLightStatusBars(boolean light) {
        compat().setAppearanceLightStatusBars(light);
    }

    public void setAppearanceLightNavigationBars(boolean light) {
        compat().setAppearanceLightNavigationBars(light);
    }
}
