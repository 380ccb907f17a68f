/*
 * A deferred action whose type code is fixed at construction; the untyped owner, target and extra
 * fields are cast to the types that code expects. Code 0 reloads a banner AdView. Every other code
 * finishes the dismissal of an interstitial: it clears the manager's showing state and ad, may
 * reset the interstitial counter, reports true to the show callback and dismisses the dialog held
 * in the holder.
 */
package com.ixrerex.ads.banner;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import callback.ShowCallback;

import ads.inter.BaseInterManager;

import android.app.Dialog;
import android.util.Log;

import app.ads2.AdRegistry;

import helpers.ContextHelper;

import util.Holder;

public final class InterstitialDismissTask implements Runnable {
    public final int type;
    public final Object owner;
    public final Object target;
    public final boolean flag;
    public final Object extra;

    /**
     * The argument order differs from the field order, with the int code last; a wrong combination
     * of objects fails with ClassCastException in run.
     */
    public InterstitialDismissTask(Object obj, Object obj2, boolean z, Object obj3, int i) {
        this.type = i;
        this.owner = obj;
        this.target = obj2;
        this.flag = z;
        this.extra = obj3;
    }

    @Override
    public final void run() {
        boolean flag = this.flag;
        Object extra = this.extra;
        Object target = this.target;
        Object owner = this.owner;
        switch (this.type) {
            case 0:
                BannerAdListener bannerAdListener = (BannerAdListener) owner;
                BaseAdView adView = (AdView) target;
                String str = (String) extra;
                bannerAdListener.manager.getClass();
                // A banner cleared or destroyed since the reload was scheduled stays unloaded.
                if (adView.isDestroyed() || adView.getParent() == null) break;
                // The flag carries the collapsible setting into the new request.
                adView.loadAd(BannerAdsManagerImpl.buildAdRequest(str, flag));
                break;
            default:
                BaseInterManager baseInterManager = (BaseInterManager) owner;
                Holder holder = (Holder) target;
                ShowCallback showCallback = (ShowCallback) extra;
                // State is cleared before the callback runs, so code that reacts to onResult sees
                // no showing ad.
                baseInterManager.showing = false;
                baseInterManager.ad = null;
                Log.d("BaseInterManager", "onAdDismissedFullScreenContent:  " + (holder.value != null) + " " + flag);
                if (flag) {
                    AdRegistry.getInstance().getLoadInterstitial().resetCounter();
                }
                showCallback.onResult(true);
                // The dialog is dismissed after the callback, and the holder is emptied so a later
                // run does not find it again.
                ContextHelper.dismissDialog((Dialog) holder.value);
                holder.value = null;
                break;
        }
    }
}
