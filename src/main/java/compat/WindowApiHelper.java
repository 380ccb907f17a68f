package compat;

import android.view.WindowManager;

/**
 * Window calls of newer API levels; callers check the level first.
 */
public final class WindowApiHelper {
    private WindowApiHelper() {
    }

    /**
     * Lets the window draw into the display cutout on the short edges (API 28+).
     */
    public static void applyDisplayCutoutMode(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
