package banners;

import android.app.Activity;

import callback.Callback;
import callback.ShowCallback;

/**
 * No full-screen native: preload completes at once and a show reports false.
 */
public final class DefaultBannerAd implements BannerAdApi {
    @Override
    public void setScreen(String screen) {
    }

    @Override
    public void preload(Callback callback) {
        callback.onComplete();
    }

    @Override
    public long getLastShowTime() {
        // Zero means no show has ever happened.
        return 0L;
    }

    @Override
    public void showNativeFull(Activity activity, ShowCallback callback, boolean reload) {
        callback.onResult(false);
    }

    @Override
    public void showNativeFullInstead(Activity activity, ShowCallback callback, boolean reload, boolean force) {
        callback.onResult(false);
    }

    @Override
    public boolean isShowing() {
        // Never showing, since nothing is ever put on screen.
        return false;
    }
}
