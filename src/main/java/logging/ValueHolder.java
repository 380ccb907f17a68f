package logging;

import app.ads2.MessageProvider;

/**
 * A fixed debug line of the interstitial manager, built only when logged. Kind 2: the show is
 * posted behind its cover dialog.
 */
public final class ValueHolder implements MessageProvider {
    public final int kind;

    public ValueHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public final String getMessage() {
        return "showAd: show after the cover dialog (" + kind + ")";
    }
}
