package nativefull;

import adcore.AdEntry;

/** No full-screen native ad is registered: nothing to load or show. */
public final class DefaultFullNativeAd implements AdEntry {
    @Override
    public boolean isShowing() {
        return false;
    }
}
