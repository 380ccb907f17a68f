package splash;

import callback.Callback;

/** Told (onComplete) when the splash ad is done: shown and closed, failed, or not available. */
public interface SplashAdCallback extends Callback, listeners.AdLoadListener {
}
