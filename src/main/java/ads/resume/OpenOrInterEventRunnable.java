/*
 * Runs the show or click handler for the ad shown by OpenOrInterAdsManager and logs a zero-value
 * event. As show() passes them, adUnitId holds the ad type and adUnitIdB holds the ad unit id.
 */
package ads.resume;

import android.util.Log;

import ads.format.AdsScreenRecorder;
import ads.format.AppOpenFormat;
import ads.format.InterstitialFormat;

public final class OpenOrInterEventRunnable implements Runnable {
    public final int switching_field;
    public final OpenOrInterAdsManager manager;
    public final String adUnitId;
    public final String adUnitIdB;

    public OpenOrInterEventRunnable(OpenOrInterAdsManager openOrInterAdsManager, String str, String str2, int switching_field) {
        this.switching_field = switching_field;
        manager = openOrInterAdsManager;
        adUnitId = str;
        adUnitIdB = str2;
    }

    @Override
    public final void run() {
        // switching_field 0: ad shown, otherwise ad clicked
        switch (switching_field) {
            case 0:
                // Reads manager.openAd before it is cleared below. An "interstitial" type records
                // the interstitial screen format; any other type records the app open format.
                AdsScreenRecorder.startScreen("interstitial".equals(manager.openAd.getAdType())
                        ? InterstitialFormat.INSTANCE : AppOpenFormat.INSTANCE);
                Log.d("OpenOrInterAdsManager", "onAdShowedFullScreenContent.");
                manager.logAnalyticsEvent("ad_show", adUnitId, adUnitIdB, 0.0, "");
                // Emptying the slot lets the next load request a new ad.
                manager.openAd = null;
                return;
            default:
                manager.logAnalyticsEvent("ad_click", adUnitId, adUnitIdB, 0.0, "");
                return;
        }
    }
}
