/*
 * Runs when an interstitial shown through BaseInterManager is shown or clicked, with the variant
 * choosing the branch. Both branches log an analytics event under the ad unit id held in keyword,
 * with a zero value and an empty message.
 */
package ads.inter;

import app.ads2.AdRegistry;

import ads.format.AdsScreenRecorder;
import ads.format.InterstitialFormat;

public final class AdEventRunnable implements Runnable {
    // 0: ad shown, 1: ad clicked
    public final int variant;
    public final BaseInterManager owner;
    public final String keyword;

    public AdEventRunnable(BaseInterManager baseInterManager, String str, int i) {
        this.variant = i;
        this.owner = baseInterManager;
        this.keyword = str;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                BaseInterManager baseInterManager = this.owner;
                baseInterManager.logAdEvent("ad_show", this.keyword, 0.0d, "");
                // The ad object is used once, so it is dropped after showing. lastShowTime feeds
                // canShow, so the next show waits at least time_interval_app_inter, 15000 ms by
                // default.
                baseInterManager.ad = null;
                baseInterManager.lastShowTime = System.currentTimeMillis();
                AdsScreenRecorder.startScreen(InterstitialFormat.INSTANCE);
                return;
            default:
                BaseInterManager baseInterManager2 = this.owner;
                baseInterManager2.logAdEvent("ad_click", this.keyword, 0.0d, "");
                AdRegistry.getInstance().getRewardedHandler().markSkipNextForeground();
                return;
        }
    }
}
