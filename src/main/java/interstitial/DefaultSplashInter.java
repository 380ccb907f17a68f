package interstitial;

import android.app.Activity;

import ads.api.SplashInterApi;
import callback.Callback;

/**
 * No splash interstitial: load and show complete at once, so the splash moves on.
 */
public final class DefaultSplashInter implements SplashInterApi {
    @Override
    public void setScreen(String screen) {
    }

    @Override
    public void loadSplashInter(Callback callback) {
        callback.onComplete();
    }

    @Override
    public void showSplashInter(Activity activity, Callback callback) {
        callback.onComplete();
    }

    @Override
    public boolean isShowing() {
        return false;
    }
}
