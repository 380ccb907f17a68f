package display;

import android.view.WindowManager;

/** Display cutout handling (API 28 and above). */
public final class CutoutCompat {
    private CutoutCompat() {
    }

    /** Lets the window draw into the cutout area along the short edges. */
    public static void applyCutoutMode(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
