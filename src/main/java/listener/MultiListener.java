package listener;

import android.app.Activity;
import android.util.Log;

import app.ads.TimeoutHelper;
import callback.Callback;
import consentapi.ConsentInfoUpdateListener;

/**
 * Kind 9: the consent information was updated. The callback completes unless the consent timeout
 * already completed it.
 */
public final class MultiListener implements ConsentInfoUpdateListener {
    public final Object first;
    public final Activity activity;
    public final Callback callback;
    public final int kind;

    public MultiListener(Object first, Activity activity, Callback callback, int kind) {
        this.first = first;
        this.activity = activity;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        TimeoutHelper timeout = (TimeoutHelper) this.first;
        Log.d("ConsentManagerImpl", "gatherConsent: consent information updated");
        if (timeout.tryComplete()) {
            callback.onComplete();
        }
    }
}
