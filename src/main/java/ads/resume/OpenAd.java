package ads.resume;

import com.google.android.gms.ads.OnPaidEventListener;
import adsdk.ResponseInfo;

import android.app.Activity;

import app.ads.FullScreenCallback;

/**
 * Common view of a loaded full-screen ad, so managers can show app open and interstitial ads the
 * same way.
 */
public interface OpenAd {

    /**
     * Get ad unit ID.
     *
     * @return ad unit id
     */
    String getAdUnitId();

    /**
     * Show
     *
     * @param activity activity
     */
    void show(Activity activity);

    /**
     * Set full screen content callback.
     *
     * @param callback callback
     */
    void setFullScreenContentCallback(FullScreenCallback callback);

    /**
     * Get ad type.
     *
     * @return ad type
     */
    String getAdType();

    /**
     * Set on paid event listener.
     *
     * @param onPaidEventListener
     */
    void setOnPaidEventListener(OnPaidEventListener onPaidEventListener);

    /**
     * Get response info.
     *
     * @return response info
     */
    ResponseInfo getResponseInfo();

    /**
     * Has ad loaded or not.
     *
     * @return has ad loaded or not
     */
    boolean isLoaded();

    /**
     * Get delay millis
     *
     * @return delay millis
     */
    default long getDelayMillis() {
        // Zero means show at once; OpenOrInterAdsManager posts the show on the main thread only
        // when this is positive.
        return 0;
    }
}
