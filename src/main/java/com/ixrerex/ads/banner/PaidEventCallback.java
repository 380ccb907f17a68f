/*
 * Forwards a paid amount in micros to analytics and RevenueLogger, and the type code picks how the
 * owner is used. Code 0 treats the owner as a Context and sends a banner ad_paid event built field
 * by field. Any other code treats the owner as an interstitial manager and logs through its
 * logAdEvent, its context and its screen.
 */
package com.ixrerex.ads.banner;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import revenue.RevenueLogger;

import ads.inter.BaseInterManager;

import android.content.Context;

import app.storage.Analytics;

import analytics.AdEventBuilder;

public final class PaidEventCallback implements OnPaidEventListener {
    public final int type;
    public final ResponseInfo adInfo;
    public final String adSource;
    public final String adUnitId;
    public final Object owner;
    public final String placement;

    /**
     * The second, third and fourth arguments are stored as adUnitId, adSource and placement in
     * that order, so the order of the caller's arguments decides which string lands in which
     * field.
     */
    public PaidEventCallback(Object obj, String str, String str2, String str3, ResponseInfo responseInfo, int i) {
        this.type = i;
        this.owner = obj;
        this.adUnitId = str;
        this.adSource = str2;
        this.placement = str3;
        this.adInfo = responseInfo;
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        // valueMicros counts millionths of the currency unit (1500 means 0.0015) and is passed on
        // unconverted.
        long j = value.valueMicros;
        String str = this.placement;
        ResponseInfo responseInfo = this.adInfo;
        Object obj = this.owner;
        switch (this.type) {
            case 0:
                Context context = (Context) obj;
                AdEventBuilder adEventBuilderObj = Analytics.newEvent();
                adEventBuilderObj.setAdSource(this.adSource);
                adEventBuilderObj.setFormat("banner");
                adEventBuilderObj.setAdUnitId(this.adUnitId);
                adEventBuilderObj.setEvent("ad_paid");
                adEventBuilderObj.setValue(j);
                adEventBuilderObj.setCurrency(value.currencyCode);
                adEventBuilderObj.send(context);
                // Revenue is logged after the analytics event; the source name comes from the
                // stored response info, which may be null when the caller had none.
                RevenueLogger.logPaidEvent(context, j, value.precisionType, this.adUnitId, str, "banner", this.adSource, RevenueLogger.getSourceName(responseInfo));
                break;
            default:
                BaseInterManager baseInterManager = (BaseInterManager) obj;
                baseInterManager.getClass();
                baseInterManager.logAdEvent("ad_paid", this.adUnitId, j, value.currencyCode);
                // In this branch adSource and placement come before the manager's screen in
                // RevenueLogger's argument list, which differs from the order in the banner
                // branch.
                RevenueLogger.logPaidEvent(baseInterManager.context, j, value.precisionType, this.adUnitId, this.adSource, str, baseInterManager.screen, RevenueLogger.getSourceName(responseInfo));
                break;
        }
    }
}
