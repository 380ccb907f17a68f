package display;

import android.view.Window;
import android.view.WindowInsetsController;

import androidx.core.view.WindowCompat;

/** Edge-to-edge helpers for the full-screen preview. */
public final class SystemBarsHelper {
    private SystemBarsHelper() {
    }

    /** Lets the content draw behind both system bars. */
    public static void applyEdgeToEdge(Window window) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
    }

    /** Light icons over the image, and bars that show again on a swipe. */
    public static void configureSystemBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
