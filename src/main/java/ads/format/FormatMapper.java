/*
 * One mapper class whose type field picks which of four conversions map performs: a screen record
 * to its ratio plus its parent's, a screen record to "name-ratio", an ad format to its ratio, or
 * an ad format to "{name,ratio}". The four shared instances fix these types, and ScreenRecord and
 * AdsScreenRecorder pass them to list helpers for averaging and joining.
 */
package ads.format;

import app.util.Checks;
import app.functional.Mapper;
import kotlin.jvm.internal.Lambda;
import logging.AdLogger;

public final class FormatMapper extends Lambda implements Mapper {

    public final int type;

    public FormatMapper(int id) {
        super(1);
        this.type = id;
    }

    @Override
    public final Object map(Object value) {
        ScreenRecord parent;
        // Any type other than 0, 1 or 2 takes the default branch.
        switch (this.type){
            case 0:
                ScreenRecord it = (ScreenRecord) value;
                Checks.checkNotNullParam(it, "it");
                AdLogger.log("AdsScreenRecorder", "canShowAds: " + it.ads + " " + it.getRatio());

                // Example: a screen at 0.5 whose parent is at 1.0 maps to 1.5; with no parent it
                // maps to 0.5.
                return it.getRatio() + ((parent = it.parent) != null ? parent.getRatio() : 0.0F);
            case 1:
                ScreenRecord it2 = (ScreenRecord) value;
                Checks.checkNotNullParam(it2, "adsScreen");
                return it2.screenName + "-" + it2.getRatio();
            case 2:
                AdFormat it3 = (AdFormat) value;
                Checks.checkNotNullParam(it3, "it");
                return it3.getRatio();
            default:
                AdFormat it4 = (AdFormat) value;
                Checks.checkNotNullParam(it4, "it");
                return "{" + it4.getName() + "," + it4.getRatio() + "}";

        }

    }

    // Shared instances, one per mapping kind
    public static final FormatMapper SCREEN_RATIO = new FormatMapper(0);
    /**
     * Type 3 reaches the default branch, labeling an ad as, for example, "{banner,0.5}".
     */
    public static final FormatMapper SCREEN_TEXT = new FormatMapper(3);
    public static final FormatMapper ADS_RATIO = new FormatMapper(2);
    /**
     * Type 1 turns a screen record into a label such as "home-1.0".
     */
    public static final FormatMapper FORMAT_LABEL = new FormatMapper(1);
}
