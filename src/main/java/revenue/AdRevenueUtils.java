package revenue;

import android.content.Context;

import ads.resume.OpenAd;
import adsdk.ResponseInfo;

/**
 * Revenue logging of the full-screen ads; hands on to RevenueLogger.
 */
public final class AdRevenueUtils {
    private AdRevenueUtils() {
    }

    /** The network that served the ad (its adapter class). */
    public static String getAdSourceId(OpenAd ad) {
        return getAdSourceName(ad.getResponseInfo());
    }

    public static String getAdSourceName(ResponseInfo responseInfo) {
        return RevenueLogger.getSourceName(responseInfo);
    }

    /** The ad type that analytics uses for an OpenAd's format. */
    public static String toAdTypeName(String adFormat) {
        return "app_open".equals(adFormat) ? "openAd" : adFormat;
    }

    public static void logPaidEvent(Context context, long valueMicros, int precision, String adUnitId, String adSourceId,
                                    String adFormat, String placement, String sourceName) {
        RevenueLogger.logPaidEvent(context, valueMicros, precision, adUnitId, placement, adFormat, adSourceId, sourceName);
    }
}
