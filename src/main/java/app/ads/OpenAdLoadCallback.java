/*
 * Same one-shot pattern as InterstitialLoadCallback, with the result cast to R2.b_2: the ad
 * reaches listener or a failure runs onFailed, and then both fields are cleared.
 */
package app.ads;

import P2.o_2;

import android.util.Log;

import androidx.lifecycle.Observer;

public final class OpenAdLoadCallback extends R2.a_2 {
    public Observer listener;
    public Runnable onFailed;

    @Override
    public void onAdLoaded(Object _ad) {
        R2.b_2 ad = (R2.b_2) _ad;

        if (listener != null) {
            listener.onChanged(ad);
        }

        listener = null;
        onFailed = null;
    }

    @Override
    public void onAdFailedToLoad(o_2 error) {
        Log.d("CustomOpenAdLoad", "onAdFailedToLoad: " + error.b);

        if (onFailed != null) {
            onFailed.run();
        }

        listener = null;
        onFailed = null;
    }
}
