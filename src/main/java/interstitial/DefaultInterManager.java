/*
 * Interstitial manager that never shows an ad. Show calls complete their callback at once, load
 * calls do so when a callback is given, and setup, counter and screen calls do nothing.
 */
package interstitial;

import android.app.Activity;
import android.content.Context;

import ads.api.InterManagerApi;
import callback.Callback;

/**
 * No interstitial: every call completes its callback at once, so navigation goes ahead.
 */
public final class DefaultInterManager implements InterManagerApi {
    @Override
    public void init(Context context, String adUnitId, String configKey) {
    }

    @Override
    public void setScreen(String screen) {
    }

    @Override
    public void showInter(Activity activity, boolean force, Callback callback) {
        // There is no null check here, unlike in the load methods, so the caller must pass a
        // callback.
        callback.onComplete();
    }

    @Override
    public void showInterWithCounter(Activity activity, Callback callback) {
        callback.onComplete();
    }

    @Override
    public void forceLoadInter(Callback callback) {
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public void loadInter(Callback callback) {
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public void startLoad() {
    }

    @Override
    public void resetCounter() {
    }

    @Override
    public boolean isShowing() {
        // Reports no ad showing, so nothing waits on it.
        return false;
    }
}
