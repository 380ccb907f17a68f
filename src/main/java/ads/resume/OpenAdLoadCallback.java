package ads.resume;

import androidx.annotation.Nullable;

/**
 * Receives null when loading failed; the load callbacks treat null as the signal to fall back or
 * finish.
 */
public interface OpenAdLoadCallback {

    /**
     * On loaded.
     *
     * @param ad ad
     */
    void onLoaded(@Nullable OpenAd ad);
}
