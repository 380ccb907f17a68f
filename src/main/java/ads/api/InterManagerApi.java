package ads.api;

import android.app.Activity;
import android.content.Context;

import adcore.AdEntry;
import callback.Callback;

/**
 * The in-app interstitial: tagged with the screen it shows on, loaded ahead, shown between
 * screens. Every callback is completed once, whether or not an ad showed.
 */
public interface InterManagerApi extends AdEntry {
    void init(Context context, String adUnitId, String configKey);

    void setScreen(String screen);

    void showInter(Activity activity, boolean force, Callback callback);

    void showInterWithCounter(Activity activity, Callback callback);

    void forceLoadInter(Callback callback);

    void loadInter(Callback callback);

    void startLoad();

    void resetCounter();
}
