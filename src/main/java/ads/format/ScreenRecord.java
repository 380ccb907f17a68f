/*
 * One screen in the recorder's history, holding the ad formats shown on it and an optional parent
 * record. The screen's ratio is the average of its ads' ratios, computed on each call through the
 * ADS_RATIO mapper. Adding an ad that has a view id first removes the list entries that match it,
 * so repeated placements in one view are filtered.
 */
package ads.format;

import app.async.CallbackLambda;
import app.util.Checks;
import app.collections.ListUtils;
import logging.AdLogger;
import app.math.Averages;

import com.ixrerex.ads.nativead.NativeAdFilter;

import java.util.LinkedList;

public final class ScreenRecord {

    public final String screenName;

    public final ScreenRecord parent;

    /**
     * Kept in insertion order; getRatio and toString read it on every call.
     */
    public final LinkedList ads = new LinkedList();


    public ScreenRecord(String screenName, ScreenRecord parent) {
        super();
        Checks.checkNotNullParam(screenName, "screenName");
        this.screenName = screenName;
        this.parent = parent;
    }

    public final void addAd(AdFormat ad) {
        Integer viewId = ad.getViewId();
        // Ads without a view id skip the filter and are always appended, so duplicates can pile
        // up.
        if (viewId != null) {
            LinkedList list;
            list = this.ads;
            list.removeIf(new NativeAdFilter(new CallbackLambda(ad, 6), 4));
        }

        this.ads.add(ad);
    }

    public final float getRatio() {
        return Averages.average(this.ads, FormatMapper.ADS_RATIO);
    }

    @Override
    public String toString() {
        // The detailed form shows this screen's ratio plus its parent's, matching the SCREEN_RATIO
        // mapper.
        if (AdLogger.isEnabled()) {
            StringBuilder builder = new StringBuilder("{name:").append(this.screenName).append(",parent:");
            ScreenRecord parent = this.parent;
            return builder.append(parent != null ? parent.screenName : null).append(",ratio:")
                    .append(this.getRatio() + (parent != null ? parent.getRatio() : 0.0F)).append(",ads:[")
                    .append(ListUtils.joinToString(this.ads, null, null, null, FormatMapper.SCREEN_TEXT, 31)).append("]}").toString();
        }
        return super.toString();
    }

}
