package adconfig;

import android.widget.FrameLayout;

/** A cached native slot, as AdsApplication registers it and screens use it. */
public interface AdManager extends nativeads.NativeAdApi {
    void destroy();

    void alignRight();

    void setScreen(String screen);

    void applyNative(FrameLayout frameLayout, NativeOptions options);

    void loadNative(listeners.AdLoadListener callback);
}
