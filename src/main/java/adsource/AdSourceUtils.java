package adsource;

import ads.resume.OpenAd;
import revenue.AdRevenueUtils;

/**
 * The network that served a loaded full-screen ad.
 */
public final class AdSourceUtils {
    private AdSourceUtils() {
    }

    public static String getSourceName(OpenAd ad) {
        return AdRevenueUtils.getAdSourceName(ad.getResponseInfo());
    }
}
