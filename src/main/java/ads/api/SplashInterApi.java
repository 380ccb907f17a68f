package ads.api;

import android.app.Activity;

import adcore.AdEntry;
import callback.Callback;

/**
 * The splash interstitial: one load while the splash waits, one show before the next screen.
 */
public interface SplashInterApi extends AdEntry {
    void setScreen(String screen);

    void loadSplashInter(Callback callback);

    void showSplashInter(Activity activity, Callback callback);
}
