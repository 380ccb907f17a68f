package runnables;

import android.app.Dialog;
import android.util.Log;

import ads.resume.ResumeAdsManager;
import helpers.ContextHelper;
import util.Holder;

/**
 * The resume ad was dismissed: the ad is used up, the manager may show again, the cover dialog
 * goes. Variant 2 is the resume ad; splash tells whether it came through the splash-resume dialog.
 */
public final class AdDismissAction implements Runnable {
    public final int variant;
    public final ResumeAdsManager manager;
    public final Holder dialogHolder;
    public final boolean splash;

    public AdDismissAction(int variant, ResumeAdsManager manager, Holder dialogHolder, boolean splash) {
        this.variant = variant;
        this.manager = manager;
        this.dialogHolder = dialogHolder;
        this.splash = splash;
    }

    @Override
    public final void run() {
        Log.d("ResumeAdsManagerImpl", "onAdDismissedFullScreenContent.");
        manager.appOpenAd = null;
        manager.showing = false;
        ContextHelper.dismissDialog((Dialog) dialogHolder.value);
        dialogHolder.value = null;
        manager.trackSplashResume("dismissed", splash);
    }
}
