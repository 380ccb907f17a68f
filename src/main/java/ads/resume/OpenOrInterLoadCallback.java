/*
 * Receives the result of OpenOrInterAdsManager's interstitial-first load chain. Mode 0 handles the
 * interstitial result; on a null ad it starts the app open loader with a mode 1 copy that shares
 * the same start time and caller callback. Mode 1 stores any app open ad, may log the load time,
 * and ends the chain.
 */
package ads.resume;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads2.RemoteConfigHelper;

import callback.Callback;

import openloader.AppOpenLoader;

import tracking.EventTracker;

public final class OpenOrInterLoadCallback implements OpenAdLoadCallback {
    public final int switching_field;
    public final OpenOrInterAdsManager manager;
    public final long startTime;
    public final Callback callback;

    public OpenOrInterLoadCallback(OpenOrInterAdsManager openOrInterAdsManager, long startTime, Callback cb, int switching_field) {
        this.switching_field = switching_field;
        manager = openOrInterAdsManager;
        this.startTime = startTime;
        callback = cb;
    }

    @Override
    public final void onLoaded(OpenAd openAd) {
        switch (switching_field) {
            case 0: {
                Log.d("OpenOrInterAdsManager", "load: loaded inter " + openAd);
                // Interstitial failed: fall back to the app open loader
                if (openAd == null) {
                    AppOpenLoader loader = manager.appOpenLoader;
                    loader.adUnitId = manager.adUnitId;
                    loader.onLoaded(new OpenOrInterLoadCallback(manager, startTime, callback, 1));
                } else {
                    // A loaded interstitial ends the chain: isLoading is cleared before the caller
                    // is completed.
                    manager.openAd = openAd;
                    manager.isLoading = false;
                    callback.onComplete();
                }
                return;
            }
            default: {
                Log.d("OpenOrInterAdsManager", "load: loaded open " + openAd);
                if (openAd != null) {
                    manager.openAd = openAd;
                }
                // When "check_load_time_ads" is on, the time since load() started is logged in
                // whole seconds by integer division: 4500 ms gives "4" and 900 ms gives "0".
                // Errors from this logging are swallowed.
                if (RemoteConfigHelper.getInstance().getBoolean("check_load_time_ads")) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    Context context = manager.context;
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("ad_type", "app_open");
                        bundle.putString("ad_time", String.valueOf(elapsed / 1000L));
                        FirebaseAnalytics.getInstance(context).logEvent("ad_load_time", bundle);
                        EventTracker.getInstance().onEventLogged();
                    } catch (Exception e) {
                    }
                }
                // Reached with or without an ad, so the caller always completes and a new load can
                // start.
                manager.isLoading = false;
                callback.onComplete();
                return;
            }
        }
    }
}
