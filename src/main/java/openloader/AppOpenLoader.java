/*
 * Supplies the app-open request for the floors loader: for a given unit id it builds a default
 * AdRequest and a load callback, then starts the load.
 */
package openloader;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import java.util.List;

import ads.load.AdLoader;
import ads.resume.AdLoadSuccessObserver;
import app.ads.OpenAdLoadCallback;
import util.Holder;

/**
 * The app open form of the floors loader.
 */
public final class AppOpenLoader extends AdLoader {
    public AppOpenLoader(Context context, String configKey, List<String> ids) {
        super(context, configKey, ids);
    }

    @Override
    protected void request(String unitId, Holder callbackHolder, Runnable onFailed) {
        OpenAdLoadCallback loadCallback = new OpenAdLoadCallback();
        // Success goes to an observer bound to this loader, the unit id and the caller's holder;
        // failure runs the caller's onFailed.
        loadCallback.listener = new AdLoadSuccessObserver(this, unitId, callbackHolder, 1);
        loadCallback.onFailed = onFailed;
        R2.b_2.load(context, unitId, new AdRequest.Builder().build(), loadCallback);
    }

    @Override
    protected String format() {
        // Handed to the base class as this loader's format label.
        return "app_open";
    }
}
