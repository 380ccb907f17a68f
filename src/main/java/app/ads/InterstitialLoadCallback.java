/*
 * Delivers one load outcome: the loaded ad goes to listener, or a failure runs onFailed after
 * logging error.b. Both fields are then nulled, so a second outcome triggers neither.
 */
package app.ads;

import P2.o_2;

import android.util.Log;

import androidx.lifecycle.Observer;

public final class InterstitialLoadCallback extends c3.b_2 {
    public Observer listener;
    public Runnable onFailed;

    @Override
    public void onAdLoaded(Object _ad) {
        c3.a_2 ad = (c3.a_2) _ad;

        if (listener != null) {
            listener.onChanged(ad);
        }

        listener = null;
        onFailed = null;
    }

    @Override
    public void onAdFailedToLoad(o_2 error) {
        Log.i("CustomInterLoadCallback", "onAdFailedToLoad: " + error.b);

        if (onFailed != null) {
            onFailed.run();
        }

        listener = null;
        onFailed = null;
    }
}
