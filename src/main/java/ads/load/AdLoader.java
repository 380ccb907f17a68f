package ads.load;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

import java.util.List;

import ads.resume.AdLoadSuccessObserver;
import ads.resume.AdRequestCallback;
import ads.resume.OpenAdLoadCallback;
import analytics.AdEventBuilder;
import app.ads.InterstitialLoadCallback;
import app.ads2.RemoteConfigHelper;
import app.storage.Analytics;
import logging.AdLogger;
import util.Holder;

/**
 * Loads one interstitial through its unit id floors: the ids under configKey in remote config
 * (comma-separated), else the built-in ones, tried in order until one fills. The callback gets the
 * ad wrapped as an OpenAd, or null once every floor failed.
 */
public class AdLoader implements AdRequestCallback {
    public final Context context;
    public final String configKey;
    public final List<String> ids;
    /** The placement that the manager sets before each load (the splash's screen name). */
    public String adUnitId = "";
    public String screen = "";
    /** Tells loaders that share unit ids apart in the log, e.g. "resume". */
    public String tag = "";

    public AdLoader(Context context, String configKey, List<String> ids) {
        this.context = context;
        this.configKey = configKey;
        this.ids = ids;
    }

    public final void load(OpenAdLoadCallback callback) {
        onLoaded(callback);
    }

    @Override
    public final void onLoaded(OpenAdLoadCallback callback) {
        loadFloor(0, new Holder(callback));
    }

    final void loadFloor(int index, Holder callbackHolder) {
        List<String> floors = AdLogger.resolveIds(RemoteConfigHelper.getInstance(), configKey, ids);
        if (index >= floors.size()) {
            Log.d("InterFloorsAdLoader", "loadAd: no fill " + tag);
            OpenAdLoadCallback callback = (OpenAdLoadCallback) callbackHolder.value;
            callbackHolder.value = null;
            if (callback != null) {
                callback.onLoaded(null);
            }
            return;
        }
        String unitId = floors.get(index);
        trackEvent("ad_load", unitId);
        request(unitId, callbackHolder, () -> {
            trackEvent("ad_load_failed", unitId);
            loadFloor(index + 1, callbackHolder);
        });
    }

    /** Asks the SDK for one ad of this unit; the success observer hands it to the held callback. */
    protected void request(String unitId, Holder callbackHolder, Runnable onFailed) {
        InterstitialLoadCallback loadCallback = new InterstitialLoadCallback();
        loadCallback.listener = new AdLoadSuccessObserver(this, unitId, callbackHolder, 0);
        loadCallback.onFailed = onFailed;
        c3.a_2.load(context, unitId, new AdRequest.Builder().build(), loadCallback);
    }

    protected String format() {
        return "interstitial";
    }

    public final void trackEvent(String event, String unitId) {
        AdEventBuilder builder = Analytics.newAdEvent();
        builder.setPlacement(screen.isEmpty() ? adUnitId : screen);
        builder.setEventName(event);
        builder.setAdId(unitId);
        builder.setAdType(format());
        builder.send(context);
    }
}
