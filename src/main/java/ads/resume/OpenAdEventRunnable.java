/*
 * Runs the show or click handler for an app open ad managed by OpenAdsManager. It records an
 * analytics event with zero value and an empty currency for the stored ad unit id.
 */
package ads.resume;

import android.util.Log;

import ads.format.AdsScreenRecorder;
import ads.format.AppOpenFormat;

public final class OpenAdEventRunnable implements Runnable {
    public final int switching_field;
    public final OpenAdsManager manager;
    public final String adUnitId;

    public OpenAdEventRunnable(OpenAdsManager absAdsManager, String str, int switching_field) {
        this.switching_field = switching_field;
        manager = absAdsManager;
        adUnitId = str;
    }

    @Override
    public final void run() {
        // switching_field 0: ad shown, otherwise ad clicked
        switch (switching_field) {
            case 0:
                AdsScreenRecorder.startScreen(AppOpenFormat.INSTANCE);
                Log.d("OpenAdsManagerImpl", "onAdShowedFullScreenContent.");
                manager.logAnalyticsEvent("ad_show", adUnitId, 0.0, "");
                // Clearing the ad after it is shown makes the next OpenAdsManager.load request a
                // fresh one, because load reuses only a non-null loaded ad.
                manager.openAd = null;
                return;
            default:
                manager.logAnalyticsEvent("ad_click", adUnitId, 0.0, "");
                return;
        }
    }
}
