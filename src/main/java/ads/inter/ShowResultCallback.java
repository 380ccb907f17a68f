/*
 * Ends the native-full replacement path of InterLoadManager.showInter. It logs show_success or
 * show_not_available, calls resetCounter only when the show succeeded and resetOnFail is set, and
 * then completes the caller's callback in every case.
 */
package ads.inter;

import callback.Callback;
import callback.ShowCallback;

public final class ShowResultCallback implements ShowCallback {
    public final InterLoadManager manager;
    public final boolean resetOnFail;
    public final Callback callback;

    public ShowResultCallback(InterLoadManager manager, boolean resetOnFail, Callback callback) {
        this.manager = manager;
        this.resetOnFail = resetOnFail;
        this.callback = callback;
    }

    @Override
    public final void onResult(boolean result) {
        InterLoadManager manager = this.manager;
        manager.logNativeFull(result ? "show_success" : "show_not_available");
        if (result && this.resetOnFail) {
            manager.resetCounter();
        }
        callback.onComplete();
    }
}
