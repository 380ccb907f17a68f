/*
 * Bridges a consent listener to a callback: when consent is done, the wrapped callback's
 * onComplete runs.
 */
package app.consent;

import callback.Callback;

import consentapi.ConsentListener;

public final class ConsentActionAdapter implements ConsentListener {
    public final Callback delegate;

    public ConsentActionAdapter(Callback callback) {
        this.delegate = callback;
    }

    public final void notifyConsentDone() {
        this.delegate.onComplete();
    }
}
