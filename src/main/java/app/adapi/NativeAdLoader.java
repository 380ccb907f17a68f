package app.adapi;

import callback.Callback;

/** A source of native ads for a placement; loadAd tells the callback when it is done. */
public interface NativeAdLoader {
    void setPlacement(String placement);

    void loadAd(Callback callback);
}
