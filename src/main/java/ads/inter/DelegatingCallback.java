/*
 * Adapts a Callback to a ShowCallback. Every variant ignores the boolean result and just completes
 * the wrapped callback, so the caller learns that the step finished but not whether anything was
 * shown.
 */
package ads.inter;

import callback.Callback;
import callback.ShowCallback;

public final class DelegatingCallback implements ShowCallback {
    public final int variant;
    public final Callback callback;

    public DelegatingCallback(Callback callback, int i) {
        this.variant = i;
        this.callback = callback;
    }

    @Override
    public final void onResult(boolean toggling) {
        switch (this.variant) {
            case 0:
                callback.onComplete();
                return;
            case 1:
                callback.onComplete();
                return;
            default:
                callback.onComplete();
                return;
        }
    }
}
