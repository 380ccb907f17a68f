/*
 * Turns one paid ad event into a Firebase Analytics "ad_impression" event. getSourceName finds the
 * mediation adapter that served the ad, and logPaidEvent packs unit, format, placement, source,
 * network, precision and value into the event's parameters.
 */
package revenue;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.ResponseInfo;
import com.google.firebase.analytics.FirebaseAnalytics;

/** Logs the revenue of one paid ad event ("ad_impression" with its value in currency units). */
public final class RevenueLogger {
    private RevenueLogger() {
    }

    /** The network (adapter class) that served the ad, or "Unknow". */
    public static String getSourceName(ResponseInfo responseInfo) {
        String name = responseInfo == null ? null : responseInfo.getMediationAdapterClassName();
        // A missing ResponseInfo and a missing adapter name both give the literal "Unknow".
        return name == null ? "Unknow" : name;
    }

    public static void logPaidEvent(Context context, double valueMicros, int precision, String adUnitId,
                                    String placement, String format, String adSource, String network) {
        Bundle params = new Bundle();
        params.putString("ad_platform", "admob");
        params.putString("ad_unit_name", adUnitId);
        params.putString("ad_format", format);
        params.putString("ad_place", placement);
        params.putString("ad_source", adSource);
        params.putString("ad_network", network);
        params.putInt("precision", precision);
        // Converts micros to currency units, so 1,500,000 micros logs as 1.5; the currency is
        // always "USD".
        params.putDouble("value", valueMicros / 1_000_000.0);
        params.putString("currency", "USD");
        FirebaseAnalytics.getInstance(context).logEvent("ad_impression", params);
    }
}
