/*
 * Forwards an ad's paid event to revenue logging and to the owning manager's analytics.
 * switching_field chooses the owner type: 0 for OpenAdsManager, 1 for OpenOrInterAdsManager, and
 * any other value for ResumeAdsManager. The unit id, source id, format and response info are
 * captured when the listener is built at show time.
 */
package ads.resume;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.AdValue;
import adsdk.ResponseInfo;

import android.content.Context;

import manager.AdsManager;
import revenue.AdRevenueUtils;

public final class PaidEventListener implements OnPaidEventListener {
    public final int switching_field;
    public final Object owner;
    public final Context context;
    public final String adUnitId;
    public final String adSourceId;
    public final ResponseInfo responseInfo;
    public final String adFormatName;

    /**
     * Always takes the ResumeAdsManager branch. responseInfo comes before adFormatName here, the
     * reverse of the other constructor.
     */
    public PaidEventListener(ResumeAdsManager owner, Context context, String adUnitId, String adSourceId, ResponseInfo responseInfo, String adFormatName) {
        switching_field = 2;
        this.owner = owner;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adSourceId = adSourceId;
        this.responseInfo = responseInfo;
        this.adFormatName = adFormatName;
    }

    /**
     * owner must be the class that matches switching_field, or onPaidEvent throws
     * ClassCastException.
     */
    public PaidEventListener(AdsManager owner, Context context, String adUnitId, String adSourceId, String adFormatName, ResponseInfo responseInfo, int switching_field) {
        this.switching_field = switching_field;
        this.owner = owner;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adSourceId = adSourceId;
        this.adFormatName = adFormatName;
        this.responseInfo = responseInfo;
    }

    @Override
    public final void onPaidEvent(AdValue host) {
        // Revenue is in micros of the currency and is passed as the analytics value unscaled, so
        // 1500 micros is logged as 1500.0.
        long valueMicros = host.valueMicros;
        // switching_field selects the manager type held in owner
        switch (switching_field) {
            case 0: {
                OpenAdsManager manager = (OpenAdsManager) owner;
                String placement = manager.adUnitId;
                String sourceName = AdRevenueUtils.getAdSourceName(responseInfo);
                // The placement is the manager's current adUnitId, which can differ from the shown
                // ad's unit id held in adUnitId.
                AdRevenueUtils.logPaidEvent(context, valueMicros, host.precisionType, adUnitId, adSourceId, adFormatName, placement, sourceName);
                manager.logAnalyticsEvent("ad_paid", adUnitId, valueMicros, host.currencyCode);
                return;
            }
            case 1: {
                OpenOrInterAdsManager manager = (OpenOrInterAdsManager) owner;
                String placement = manager.adUnitId;
                String sourceName = AdRevenueUtils.getAdSourceName(responseInfo);
                AdRevenueUtils.logPaidEvent(context, valueMicros, host.precisionType, adUnitId, adSourceId, adFormatName, placement, sourceName);
                // The stored format is mapped through toAdTypeName before it is sent as this
                // manager's ad type.
                manager.logAnalyticsEvent("ad_paid", AdRevenueUtils.toAdTypeName(adFormatName), adUnitId, valueMicros, host.currencyCode);
                return;
            }
            default: {
                ResumeAdsManager manager = (ResumeAdsManager) owner;
                String sourceName = AdRevenueUtils.getAdSourceName(responseInfo);
                // This branch logs the fixed format "app_open" and placement "resume" to revenue,
                // and passes adFormatName only to trackAdEvent.
                AdRevenueUtils.logPaidEvent(context, valueMicros, host.precisionType, adUnitId, adSourceId, "app_open", "resume", sourceName);
                manager.trackAdEvent("ad_paid", adFormatName, adUnitId, valueMicros, host.currencyCode);
                return;
            }
        }
    }
}
