package util;

import android.content.Context;
import android.util.DisplayMetrics;

/** Pixel sizes for the ad slots. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(int dp, Context context) {
        return com.bumptech.glide.ScreenUtils.dpToPx(dp, context);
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
