package manager;

import adcore.AdEntry;
import callback.Callback;
import splash.BaseSplashActivity;
import splash.SplashAdCallback;

/**
 * A splash ad (app open, or app open or interstitial): loaded while the splash waits, then shown;
 * the callback is told when the splash may move on.
 */
public interface AdsManager extends AdEntry {
    void setAdUnitId(String adUnitId);

    /** The splash's name for setAdUnitId. */
    default void setScreen(String screen) {
        setAdUnitId(screen);
    }

    void load(Callback callback);

    void show(BaseSplashActivity activity, SplashAdCallback callback);
}
