package listener;

import android.app.Activity;
import android.util.Log;

import app.ads.TimeoutHelper;
import app.consent.ConsentActionAdapter;
import callback.Callback;
import com.google.android.gms.internal.consent_sdk.zza;
import consentapi.ConsentInfoUpdateListener;

/**
 * Kind 9: the consent information was updated. Unless the consent timeout already completed the
 * callback, the consent form is loaded and shown where one is required, and the callback completes
 * when it closes (at once without a form).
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
            zza.loadAndShowConsentFormIfRequired(activity, new ConsentActionAdapter(callback));
        }
    }
}
