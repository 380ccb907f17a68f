package app.nativead;

import callback.ShowCallback;

/** The show callback of the full-screen native ad that is on screen now, if any. */
public final class NativeAdCallback {
    public ShowCallback current;
}
