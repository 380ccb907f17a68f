// Stand-in for Google Mobile Ads' AdView (a banner). See BaseAdView for how loads are answered.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    /** Test hook: while text is set, banner loads fill and show it; null goes back to no fill. */
    public static void fillBanners(String text) {
        bannerText = text;
    }

    public AdView(Context context) {
        super(context);
    }
}
