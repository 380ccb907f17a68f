package banners;

import android.app.Activity;

import adcore.AdEntry;
import callback.Callback;
import callback.ShowCallback;

/**
 * The full-screen native ad that follows or replaces an interstitial.
 */
public interface BannerAdApi extends AdEntry {
    void setScreen(String screen);

    void preload(Callback callback);

    long getLastShowTime();

    void showNativeFull(Activity activity, ShowCallback callback, boolean reload);

    void showNativeFullInstead(Activity activity, ShowCallback callback, boolean reload, boolean force);
}
