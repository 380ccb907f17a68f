// Stand-in for the part that Google Mobile Ads' full-screen formats (interstitial, app open) share.
// No ad network is reached: an ad exists only when a test asked its format to fill the next load.
// show() reports "shown" through the FullScreenContentCallback as the SDK does; the person's
// close comes from the test hook dismiss().
package adsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.OnPaidEventListener;

import P2.a_2;
import P2.n_2;
import P2.o_2;

public abstract class FullScreenAd {
    public static final String DOMAIN = "com.google.android.gms.ads";

    protected final String adUnitId;
    protected final ResponseInfo responseInfo;
    protected n_2 callback;
    protected OnPaidEventListener paidListener;
    public boolean shown;
    public boolean dismissed;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
        this.responseInfo = new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter", adUnitId + "#" + System.nanoTime());
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(n_2 callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    /** An ad shows once; a second show fails through the callback, as in the SDK. */
    public void show(Activity activity) {
        n_2 cb = callback;
        if (shown) {
            post(() -> { if (cb != null) cb.c(new a_2(1, "The ad has already been shown.", DOMAIN)); });
            return;
        }
        shown = true;
        post(() -> { if (cb != null) cb.d(); });
    }

    /** Test hook: the person closes the ad. */
    public void dismiss() {
        if (shown && !dismissed) {
            dismissed = true;
            if (callback != null) callback.b();
        }
    }

    protected static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Answers one load with exactly one callback, on the main thread. */
    protected static void answer(BaseLoadCallback callback, FullScreenAd ad) {
        post(() -> {
            if (ad != null) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(new o_2(3, "No fill.", DOMAIN));
            }
        });
    }
}
