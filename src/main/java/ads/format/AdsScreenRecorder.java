/*
 * Keeps a short newest-first history of screens and the ad formats shown on them, and uses it to
 * decide whether a new ad may be shown. startScreen pushes a ScreenRecord onto the shared static
 * list, addAdToScreen appends formats to a record looked up by name, and canShowAds reads the
 * newest records' ratios to allow or refuse an ad. Each decision canShowAds returns is first
 * reported through logAdsScreenCheck. All state is static, so a result depends on the earlier
 * startScreen calls, and events are only sent once context has been set.
 */
package ads.format;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.storage.Analytics;
import app.ads2.RemoteConfigHelper;
import app.util.Checks;
import app.collections.ListUtils;
import com.tools.control.center.simplecontrol.ios26.util.AppConfig;
import logging.AdLogger;
import app.messages.LogMessageSupplier;
import kotlin.Pair;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public abstract class AdsScreenRecorder {

    /**
     * Used only to get the analytics instance; while it is null, logAdsScreenCheck builds its
     * event but sends nothing.
     */
    public static Context context = null;
    /**
     * Head is the newest screen because startScreen uses addFirst; startScreen trims it to 10
     * entries.
     */
    public static final LinkedList screens = new LinkedList();
    /**
     * Read by addAdToScreen; a screen name with no entry here makes that call only log.
     */
    public static final HashMap screensByName = new HashMap();
    private static HashMap adReference = new HashMap();


    public static final boolean canShowAds(float adsRatio, String adType, String adsScreen) {
        Checks.checkNotNullParam(adsScreen, "adsScreen");

        boolean blockedValue;
        float ratio;
        boolean blocked;
        // Two full-screen ads in a row are refused unless remote config allows it
        label43: {
            ScreenRecord last = (ScreenRecord) ListUtils.firstOrNull(screens);
            if (last != null) {
                ratio = last.getRatio();
            } else {
                ratio = (float) 0.0;
            }
            // With no history the ratio is 0.0, so the first check can never block.
            if ((ratio == 1.0)) {
                if (adsRatio == 1.0 && !RemoteConfigHelper.getInstance().getBoolean("allow_2_full_screen_ads_in_a_row")) {
                    blockedValue = true;
                    break label43;
                }
            }

            blockedValue = false;
        }

        blocked = blockedValue;
        if (AdLogger.isEnabled()) {
            Log.d("AdsScreenRecorder", "canShowAds: " + adsRatio + " " + ListUtils.firstOrNull(screens));
        }

        if (blocked) {
            // -1.0 is passed because no average was computed on this path.
            logAdsScreenCheck(adType, adsRatio, adsScreen, false, -1.0F);
            return false;
        } else {

            // This sums the ratios of the three newest screens, adds the new ratio and divides
            // by 4. Example: screens 1.0, 0.0, 0.0 sum to 1.0, and adding 0.5 gives 1.5,
            // divided by 4 is 0.375, so the ad is allowed.
            float recentSum = 0F;
            for (ScreenRecord screen : (Iterable<ScreenRecord>) ListUtils.take(screens, 3)) {
                recentSum += screen.getRatio();
            }
            // The divisor stays 4 even when fewer than three screens exist, so with an empty
            // history a 1.0 ad gives 0.25 and is allowed.
            ratio = (recentSum + adsRatio) / (float)4;
            AdLogger.log("AdsScreenRecorder", "canShowAds: " + adsRatio + " " + ratio);
            if (ratio <= 0.5F) {
                logAdsScreenCheck(adType, adsRatio, adsScreen, true, ratio);
                return true;
            } else {
                // A value of zero or below refuses every ad that failed the average test above.
                int requiredCount = (int)RemoteConfigHelper.getInstance().getLong(-1L, "no_full_screen_ads_count_condition");
                if (requiredCount <= 0) {
                    logAdsScreenCheck(adType, adsRatio, adsScreen, false, ratio);
                    return false;
                } else {
                    Iterable recent = (Iterable)ListUtils.take(screens, requiredCount);
                    int count;
                    if (recent instanceof Collection && ((Collection) recent).isEmpty()) {
                        count = 0;
                    } else {
                        count = 0;
                        for (ScreenRecord screen : (Iterable<ScreenRecord>) recent) {
                            // The increment runs only for screens below 1.0 because of the
                            // short-circuit, so full-screen entries are never counted.
                            if (screen.getRatio() < 1.0F && ++count < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }

                    // All of the newest requiredCount screens must be below 1.0. Example: newest
                    // screens 1.0, 1.0, 0.0 and a 0.5 ad give (2.0 + 0.5) / 4 = 0.625; with
                    // requiredCount 2 the count is 0, so the ad is refused.
                    boolean canShow = count == requiredCount;
                    logAdsScreenCheck(adType, adsRatio, adsScreen, canShow, ratio);
                    return canShow;
                }
            }
        }
    }

    public static void logAdsScreenCheck(
        String adType,
        float adsRatio,
        String adsScreen,
        boolean canShow,
        float ratio
    ) {
        // Returning here skips the event and the debug log, but canShowAds still returns its own
        // result.
        if (RemoteConfigHelper.getInstance().getBoolean("disable_ads_screen_record_event_log")) {
            return;
        }
        try {
            boolean logPrevious = RemoteConfigHelper.getInstance()
                .getBoolean("ads_screen_record_log_previous_screens");
            Pair[] paramList = new Pair[6];
            paramList[0] = new Pair("ad_type", adType);
            // String.format without a locale uses the default one, so 0.5 may become "0.50" or
            // "0,50".
            paramList[1] = new Pair("ad_event", String.format("%.2f", adsRatio));
            paramList[2] = new Pair("ad_place", adsScreen);
            paramList[3] = new Pair("can_show", String.valueOf(canShow));
            paramList[4] = new Pair("action_screen", String.format("%.2f", ratio));
            String previousScreens;
            if (logPrevious) {
                // Up to three latest screens, oldest first
                Iterable recent = (Iterable) ListUtils.take(screens, 3);
                List list;
                // A list of zero or one entry needs no reversal, so it is only copied.
                if (recent instanceof Collection && ((Collection) recent).size() <= 1) {
                    list = ListUtils.toList(recent);
                } else {
                    list = ListUtils.toMutableList(recent);
                    Collections.reverse(list);
                }
                // FORMAT_LABEL turns each record into "name-ratio", giving for example
                // "home-0.0|inter-1.0".
                previousScreens = ListUtils.joinToString((Iterable) list, "|", null, null, FormatMapper.FORMAT_LABEL, 30);
            } else {
                previousScreens = null;
            }
            paramList[5] = new Pair("ad_format", previousScreens);
            Bundle params = Analytics.toBundle(paramList);
            // When analytics is disabled the event is dropped but the debug log below still runs.
            if (!AppConfig.getInstance().analyticsDisabled) {
                Context current = context;
                if (current != null) {
                    FirebaseAnalytics.getInstance(current).logEvent(
                        "ads_screen_check",
                        params
                    );
                }
            }
            if (AdLogger.isEnabled()) {
                Log.d("AdsScreenRecorder", "logAdsScreenCheckEvent: params " + params);
            }
        } catch (Exception e) {
            Log.w(
                "AdsScreenRecorder",
                "logAdsScreenCheckEvent: ",
                e
            );
        }
    }



    public static void addAdToScreen(AdFormat ad, String screen) {
        Checks.checkNotNullParam(screen, "screen");
        ScreenRecord record = (ScreenRecord) screensByName.get(screen);
        if (record != null) {
            record.addAd(ad);
        }
        AdLogger.logLazy("AdsScreenRecorder", new LogMessageSupplier(5));
    }


    /**
     * Each call opens a new parentless record named after the ad and containing it; an 11th entry
     * pushes out the oldest.
     */
    public static void startScreen(AdFormat ad) {
        ScreenRecord record = new ScreenRecord(ad.getName(), null);
        record.addAd(ad);
        screens.addFirst(record);
        if (screens.size() > 10) {
            screens.removeLast();
        }
        AdLogger.logLazy("AdsScreenRecorder", new LogMessageSupplier(6));
    }
}
