/*
 * Handles a click on a native ad in a fixed order: it logs a cross click for the ad unit and ad
 * type, opens source through NativeAdHelper, and then calls markSkipNextForeground on AdRegistry's
 * rewarded handler. Both actions follow that same order.
 */
package com.ixrerex.ads.nativead;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.ads2.AdRegistry;

/**
 * View.OnClickListener cho native ad click.
 * action 0 = openAppPackage, còn lại = openLink.
 */
public final class NativeClickListener implements View.OnClickListener {
    public final int action;
    public final String adUnitId;
    public final String adType;
    public final Activity activity;
    public final String source;
    public final Context context;

    public NativeClickListener(String adUnitId, String adType, Activity activity,
                               String source, Context context, int action) {
        this.action = action;
        this.adUnitId = adUnitId;
        this.adType = adType;
        this.activity = activity;
        this.source = source;
        this.context = context;
    }
    @Override public void onClick(View v) {
        int act = action;
        Context ctx = context;
        String src = source;
        Activity act2 = activity;
        String at = adType;
        String aut = adUnitId;
        switch (act) {
            case 0:
                NativeAdHelper.logCrossClick(v.getContext(), aut, at);
                // When no Activity was given, the clicked view's context is used to open the
                // package. The stored context is passed along as the third argument.
                NativeAdHelper.openAppPackage(act2 == null ? v.getContext() : act2, src, ctx);
                AdRegistry.getInstance().getRewardedHandler().markSkipNextForeground();
                break;
            default:
                NativeAdHelper.logCrossClick(v.getContext(), aut, at);
                // Same order as the package branch, except that openLink receives source.
                NativeAdHelper.openLink(act2 == null ? v.getContext() : act2, src, ctx);
                AdRegistry.getInstance().getRewardedHandler().markSkipNextForeground();
                break;
        }
    }
}
