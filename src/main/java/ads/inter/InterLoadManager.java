/*
 * Interstitial manager that can replace interstitials with a native full ad, or follow them with
 * one. init starts a background config read that fills screens, replaceScreens and afterPrefixes.
 * showInter either shows native full instead, when shouldReplaceWithNative holds, or calls showAd
 * with a ForceShowCallback that may add native full afterwards and then reload. disableCounter,
 * set by resetCounter, makes showInterWithCounter and loadInter skip a set number of times.
 */
package ads.inter;

import app.ads2.AdRegistry;
import app.ads2.RemoteConfigHelper;

import ads.api.InterManagerApi;
import callback.Callback;
import ads.load.AdLoader;
import logging.AdLogger;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixrerex.ads.nativead.NativeAdFilter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;

public final class InterLoadManager extends BaseInterManager implements InterManagerApi {
    /**
     * The no-argument constructor turns autoReload and native full on and counterMode off; the int
     * constructor does the reverse and ignores its argument.
     */
    public final boolean autoReload;
    public final boolean counterMode;

    public final boolean nativeFullEnabled;

    public boolean started = false;

    /**
     * 0 means no skipping and a positive value counts the skips left. -1, set when
     * auto_ads_force_enable is true, acts like 0 in both checks, since they only test for > 0.
     */
    public int disableCounter = 0;

    /**
     * ConfigUpdater changes the three collections below through tasks posted to mainHandler.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final HashSet screens = new HashSet();
    public final HashSet replaceScreens = new HashSet();
    public final ArrayList afterPrefixes = new ArrayList();

    public InterLoadManager() {
        this.autoReload = true;
        this.counterMode = false;
        this.nativeFullEnabled = true;
    }

    public InterLoadManager(int inter) {
        this.autoReload = false;
        this.counterMode = true;
        this.nativeFullEnabled = false;
    }

    @Override
    public final void init(Context context, String str, String str2) {
        super.init(context, str, str2);
        startLoad();
    }

    @Override
    public final void setScreen(String screen) {
        this.screen = screen;
        AdRegistry.getInstance().getBannerAd().setScreen(screen);
        if (shouldShowNativeFull() || shouldReplaceWithNative()) {
            AdRegistry.getInstance().getBannerAd().preload(new EmptyCallback(0));
        }
    }

    @Override
    public final void showInter(final Activity activity, final boolean force, final Callback callback) {
        AdLogger.debug("InterLoadManagerImpl", "forceShowInter: ");

        // reset is forwarded either to showAd or to ShowResultCallback, which calls resetCounter
        // after a successful replacement show.
        boolean reset = this.counterMode || RemoteConfigHelper.getInstance().getBoolean("enable_counter_disable_inter_from_inter_load");

        if (shouldReplaceWithNative()) {
            long loadTime = AdRegistry.getInstance().getBannerAd().getLastShowTime();
            // The banner ad's own last show time must also be older than time_interval_app_inter.
            // With the default 15000 ms, a native full ad shown 10000 ms ago gives elapsed 10000 <
            // 15000, and the call is refused as invalid_time.
            long delay = RemoteConfigHelper.getInstance().getLong(15000L, "time_interval_app_inter");
            long elapsed = Math.abs(System.currentTimeMillis() - loadTime);
            if (!canShow() || this.showing || elapsed < delay) {
                logNativeFull("invalid_time");
                callback.onComplete();
                return;
            }

            logNativeFull("start_show");
            AdRegistry.getInstance().getBannerAd().showNativeFullInstead(activity, new ShowResultCallback(this, reset, callback), this.autoReload, true);
        } else {
            showAd(activity, new ForceShowCallback(this, activity, callback, force), reset);
        }
    }

    @Override
    public final void showInterWithCounter(Activity activity, Callback callback) {
        AdLogger.debug("InterLoadManagerImpl", "showInter: disable one time " + this.disableCounter);
        // Example with counter_disable_inter_show at 2: the next two calls complete without
        // showing. The second brings the counter to 0 and starts a load that loadInter had been
        // skipping.
        if (this.disableCounter > 0) {
            callback.onComplete();
            if (--this.disableCounter == 0) {
                loadInter(null);
            }
            return;
        }
        showInter(activity, false, callback);
    }

    @Override
    public final void forceLoadInter(Callback callback) {
        // The checks run in order: hide config, in-app disable, replace-all by native full, then
        // the normal load. Each skip completes a non-null callback, and the replacement path hands
        // it to preload.
        if (RemoteConfigHelper.getInstance().getBoolean("hide_ad_inter_config")) {
            AdLogger.debug("InterLoadManagerImpl", "forceLoadInter: skip by hide ads config");
            if (callback != null) {
                callback.onComplete();
                return;
            }
            return;
        }
        if (this.nativeFullEnabled && RemoteConfigHelper.getInstance().getBoolean("disable_inter_in_app")) {
            AdLogger.debug("InterLoadManagerImpl", "forceLoadInter: skip by hide inter in app config");
            if (callback != null) {
                callback.onComplete();
                return;
            }
            return;
        }
        if ((this.nativeFullEnabled && RemoteConfigHelper.getInstance().getBoolean("inter_replace_all_by_native_full") ? 1 : 0) != 0) {
            AdLogger.debug("InterLoadManagerImpl", "forceLoadInter: replaced by native full");
            AdRegistry.getInstance().getBannerAd().preload(callback == null ? new EmptyCallback() : callback);
            return;
        }
        // Loads only after init has set context, once the load interval has passed, and when no ad
        // is held. loading stays true until LoadCallback variant 0 clears it.
        if (this.context != null && canLoad() && this.ad == null) {
            Log.d("InterLoadManagerImpl", "loadInter: forced");
            this.lastLoadTime = System.currentTimeMillis();
            this.loading = true;
            AdLoader adLoader = this.loader;
            adLoader.screen = this.screen;
            adLoader.load(new LoadCallback(0, this, callback));
            return;
        }
        AdLogger.debug("InterLoadManagerImpl", "forceLoadInter: skip by time interval");
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public final void loadInter(Callback callback) {
        AdLogger.debug("InterLoadManagerImpl", "loadInter: " + this.disableCounter);
        if (this.disableCounter > 0) {
            if (callback != null) {
                callback.onComplete();
                return;
            }
            return;
        }
        forceLoadInter(callback);
    }

    @Override
    public final void startLoad() {
        // started stays true until ConfigUpdater's final posted task clears it, so overlapping
        // calls start only one config thread.
        if (this.started) {
            return;
        }
        this.started = true;
        new Thread(new ConfigUpdater(this, 0)).start();
    }

    @Override
    public final void resetCounter() {
        boolean counterOff = RemoteConfigHelper.getInstance().getBoolean("auto_ads_force_enable");
        AdLogger.debug("InterLoadManagerImpl", "disableInterShowOneTime: " + counterOff);
        if (counterOff) {
            // -1 never passes the > 0 checks, so forcing ads turns counting off. Otherwise the
            // counter comes from counter_disable_inter_show, default 2.
            this.disableCounter = -1;
        } else {
            this.disableCounter = (int) RemoteConfigHelper.getInstance().getLong(2L, "counter_disable_inter_show");
        }
    }

    public final boolean shouldReplaceWithNative() {
        // && binds tighter than ||, so this reads: native full enabled, a non-empty screen, and
        // either the replace-all config or the screen listed in replaceScreens.
        return this.nativeFullEnabled &&
                !TextUtils.isEmpty(this.screen) &&
                (
                        this.nativeFullEnabled &&
                                RemoteConfigHelper.getInstance().getBoolean("inter_replace_all_by_native_full") ||
                                this.replaceScreens.contains(this.screen)
                );
    }

    public final boolean shouldShowNativeFull() {
        boolean result = false;
        AdLogger.debugLazy("InterLoadManagerImpl", new LogMessage(this, 0));

        // A screen qualifies if it is listed in screens or, failing that, if any afterPrefixes
        // entry passes the NativeAdFilter predicate. An empty screen never qualifies.
        if (!TextUtils.isEmpty(this.screen)) {
            if (!this.screens.contains(this.screen)) {
                ArrayList list = this.afterPrefixes;
                if (!list.isEmpty() && list.stream().anyMatch(new NativeAdFilter(this, 5))) {
                    result = true;
                }
            } else {
                result = true;
            }
        }
        return result;
    }

    public final void logNativeFull(String action) {
        // Tracking is turned on by config, and a failure to log is caught so it does not break the
        // show flow.
        if (!RemoteConfigHelper.getInstance().getBoolean("track_native_full_replace_inter")) {
            return;
        }
        try {
            Bundle bundle = new Bundle();
            bundle.putString("action_name", action);
            FirebaseAnalytics.getInstance(this.context).logEvent("track_native_full_replace_inter", bundle);
        } catch (Exception e) {
            Log.w("InterLoadManagerImpl", "logReplaceNativeFull: ", e);
        }
    }
}
