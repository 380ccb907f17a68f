/*
 * Ends a full-screen ad for one of three managers, chosen by variant. Variants 5 and 6 detach the
 * ad's callback, clear the manager's ad and showing flag, dismiss the cover dialog in holder, and
 * then tell the optional completion callback. Any other variant is the splash-resume timeout,
 * which races the ad load through a shared AtomicBoolean.
 */
package runnables;

import android.app.Dialog;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import ads.resume.OpenAd;
import ads.resume.OpenAdsManager;
import ads.resume.OpenOrInterAdsManager;
import ads.resume.ResumeAdsManager;
import app.ads.FullscreenDialog;
import callback.Callback;
import helpers.ContextHelper;
import util.Holder;

/**
 * Ends a full-screen ad. Variant 5: the splash open ad was dismissed; 6: the splash open-or-inter
 * ad was dismissed; 7: the splash-resume dialog timed out before an ad loaded.
 */
public final class AdHolder implements Runnable {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Holder holder;
    public final int variant;

    public AdHolder(Object owner, Object first, Object second, Holder holder, int variant) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.holder = holder;
        this.variant = variant;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 5: {
                OpenAdsManager manager = (OpenAdsManager) owner;
                ((OpenAd) first).setFullScreenContentCallback(null);
                // Clearing openAd and isShowing is what lets the manager load and show a new ad.
                manager.openAd = null;
                manager.isShowing = false;
                Log.d("OpenAdsManagerImpl", "onAdDismissedFullScreenContent: ");
                OpenAdsManager.dismissAdDialog((FullscreenDialog) holder.value);
                // holder is shared with the code that opened the dialog, and nulling it stops a
                // later dismiss from reaching the same dialog.
                holder.value = null;
                // second is the completion callback; when it is null, nothing is told.
                if (second != null) {
                    ((Callback) second).onComplete();
                }
                return;
            }
            case 6: {
                OpenOrInterAdsManager manager = (OpenOrInterAdsManager) owner;
                ((OpenAd) first).setFullScreenContentCallback(null);
                manager.openAd = null;
                manager.isShowing = false;
                Log.d("OpenOrInterAdsManager", "onAdDismissedFullScreenContent: ");
                OpenOrInterAdsManager.dismissAdDialog((FullscreenDialog) holder.value);
                holder.value = null;
                if (second != null) {
                    ((Callback) second).onComplete();
                }
                return;
            }
            // Every variant other than 5 and 6 lands here, and the casts expect the timeout's
            // layout: first is the flag shared with the load, and second is a Holder.
            default: {
                ResumeAdsManager manager = (ResumeAdsManager) owner;
                AtomicBoolean shown = (AtomicBoolean) first;
                // The load answered first: it owns the dialog.
                if (shown.getAndSet(true)) {
                    return;
                }
                Log.d("ResumeAdsManagerImpl", "splash resume: timeout");
                manager.trackSplashResume("timeout", true);
                // Only the side that set the flag first gets here, so the dialog is dismissed
                // once; both the dialog holder and second's holder are then cleared.
                ContextHelper.dismissDialog((Dialog) holder.value);
                holder.value = null;
                ((Holder) second).value = null;
                return;
            }
        }
    }
}
