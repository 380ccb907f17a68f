/*
 * Adapts a LoadedAppOpenAd to the OpenAd interface and forwards each call to the wrapped ad when
 * one is set. While ad is null, getAdUnitId gives an empty string, getResponseInfo gives null and
 * isLoaded gives false, and show and the setters do nothing, so callers can check isLoaded first.
 */
package ads.resume;

import com.google.android.gms.ads.OnPaidEventListener;
import adsdk.ResponseInfo;

import android.app.Activity;

import app.ads.FullScreenCallback;
import appopen.LoadedAppOpenAd;

public final class AppOpenAdWrapper implements OpenAd {
    public LoadedAppOpenAd ad;

    @Override
    public final String getAdUnitId() {
        return ad != null ? ad.getAdUnitId() : "";
    }

    @Override
    public final void show(Activity activity) {
        if (ad != null) {
            ad.show(activity);
        }
    }

    @Override
    public final void setFullScreenContentCallback(FullScreenCallback callback) {
        if (ad != null) {
            ad.setFullScreenContentCallback(callback);
        }
    }

    /**
     * The value is fixed whether or not an ad is set; managers pass it on as the ad format in
     * analytics and paid events.
     */
    @Override
    public final String getAdType() {
        return "app_open";
    }

    @Override
    public final void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        if (ad != null) {
            ad.setOnPaidEventListener(onPaidEventListener);
        }
    }

    @Override
    public final ResponseInfo getResponseInfo() {
        return ad != null ? ad.getResponseInfo() : null;
    }

    @Override
    public final boolean isLoaded() {
        return ad != null;
    }
}
