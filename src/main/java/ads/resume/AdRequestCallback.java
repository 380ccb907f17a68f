package ads.resume;

import androidx.annotation.Nullable;

/**
 * Implemented by ad loaders; the callback may be null per its annotation.
 */
public interface AdRequestCallback {

    /**
     * Loads an ad and reports the result to the callback.
     *
     * @param cb callback
     */
    void onLoaded(@Nullable OpenAdLoadCallback cb);
}
