package app.banner;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import callback.ShowCallback;

/** Banner slots: set up once, then a banner loaded into a screen's frame, and cleared. */
public interface BannerAdsManager {
    void init(Context context, String adUnitId, String configKey);

    void loadBanner(Activity activity, FrameLayout frameBannerContainer, String placement, ShowCallback listener);

    void loadBottomBanner(Activity activity, FrameLayout frameBannerContainer, String placement, String adUnitId);

    void clearAds(FrameLayout frameBannerContainer);
}
