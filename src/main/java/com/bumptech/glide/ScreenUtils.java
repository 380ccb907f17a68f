package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;


/** The screens' helpers under the names some screens use. */
public final class ScreenUtils {
    private ScreenUtils() {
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
}
