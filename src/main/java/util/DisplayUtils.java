package util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Pixel sizes for the screens and ad slots. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The navigation bar's height in pixels, 0 when the system has none. */
    public static int navigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * Height of a collapsed collapsible native slot: 15% of the screen, kept between 50 and 90 dp
     * like an adaptive banner.
     */
    public static int getCollapsibleHeight(DisplayMetrics metrics) {
        float heightDp = metrics.heightPixels / metrics.density;
        float slotDp = Math.max(50f, Math.min(90f, heightDp * 0.15f));
        return Math.round(slotDp * metrics.density);
    }
}
