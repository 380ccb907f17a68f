/*
 * Load callback for the splash-resume flow that shows the ad once loading completes, but only
 * while the shared shown flag is still unset.
 */
package ads.resume;

import callback.Callback;

import util.Holder;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SplashResumeCallback implements Callback {
    public final ResumeAdsManager manager;
    public final AtomicBoolean shown;
    public final Handler handler;
    public final Holder activityHolder;
    public final Holder dialogHolder;

    public SplashResumeCallback(ResumeAdsManager manager, AtomicBoolean shown, Handler handler, Holder activityHolder, Holder dialogHolder) {
        this.manager = manager;
        this.shown = shown;
        this.handler = handler;
        this.activityHolder = activityHolder;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onComplete() {
        // The first completion sets shown and clears every pending task on the handler, which
        // holds the timeout, then shows the ad with the splash dialog. Afterwards it clears both
        // holders so they no longer reference the activity or dialog.
        if (!this.shown.get()) {
            this.manager.trackSplashResume("start_show", true);
            this.shown.set(true);
            this.handler.removeCallbacksAndMessages(null);
            this.manager.showAd(
                (Activity) this.activityHolder.value,
                true,
                (Dialog) this.dialogHolder.value
            );
            this.dialogHolder.value = null;
            this.activityHolder.value = null;
        }
    }
}
