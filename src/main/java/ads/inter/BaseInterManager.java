/*
 * Shared state and show logic for interstitial managers. init stores the context and builds an
 * AdLoader for one ad unit id, and subclasses set loading, lastLoadTime and ad around each load.
 * showAd covers the screen with a non-cancelable dialog and marks showing. After 800 ms it hands
 * the ad, dialog and activity to ShowAdRunnable, which either shows the ad or runs the failure
 * steps. canLoad and canShow throttle both steps by remote-config intervals measured from
 * lastLoadTime and lastShowTime.
 */
package ads.inter;

import callback.ShowCallback;
import ads.load.AdLoader;
import logging.AdLogger;
import ads.resume.OpenAd;

import analytics.AdEventBuilder;

import app.ads.FullscreenDialog;
import app.ads2.RemoteConfigHelper;
import app.storage.Analytics;

import util.Holder;

import logging.ValueHolder;

import helpers.ContextHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class BaseInterManager {
    public OpenAd ad;

    public Context context;

    public long lastShowTime;

    public AdLoader loader;
    public boolean loading;
    public boolean showing;
    public long lastLoadTime = 0;
    public List args = null;
    public String screen = "";

    public final void showAd(
            final Activity activity,
            final ShowCallback callback,
            final boolean resetDisableCounter
    ) {
        final boolean valid = canShow();
        // the app process must be at least started to show a full-screen ad
        final boolean focused = ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0;
        AdLogger.debug("BaseInterManager", "showAd: showing=" + this.showing + ", loading=" + this.loading + ", available=" + (this.ad != null) + ", resumed=" + focused + ", canShow=" + valid);

        // Any refusal reports false at once. showing blocks a second call while a show is still
        // pending.
        if (!valid || this.showing || !focused) {
            callback.onResult(false);
            return;
        }

        // A load still in flight is let through, because the ad may arrive before the delayed
        // runnable checks it; if it does not, the runnable reports false.
        if (!this.loading && this.ad == null) {
            callback.onResult(false);
            return;
        }
        Dialog dialog;
        try {
            dialog = new FullscreenDialog(activity);
            dialog.setCancelable(false);
            try {
                dialog.show();
                ContextHelper.setupDialog(activity, dialog);
            } catch (Exception e) {
                dialog.dismiss();
                callback.onResult(false);
                return;
            }
        } catch (Exception e) {
            // If the dialog cannot even be built, the show goes ahead without one and dialog stays
            // null.
            Log.e("BaseInterManager", "showAd: ", e);
            dialog = null;
        }
        this.showing = true;
        Holder holder = new Holder(dialog);
        Holder activityRef = new Holder(activity);

        AdLogger.debugLazy("BaseInterManager", new ValueHolder(2));

        // new Handler() binds to the calling thread's Looper, so showAd must run on a thread that
        // has one, normally the main thread.
        final long delay = 800L;
        new Handler().postDelayed(
                new ShowAdRunnable(this, holder, resetDisableCounter, callback, activityRef),
                delay
        );
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public final boolean isShowing() {
        return this.showing;
    }

    public final boolean canLoad() {
        if (this.loading) {
            return false;
        }
        long interval = RemoteConfigHelper.getInstance().getLong(3000L, "time_interval_app_inter_load");
        // Math.abs keeps the distance positive if the clock moved back. While lastLoadTime is
        // still 0, elapsed is the whole epoch time, so the first load passes.
        long elapsed = Math.abs(System.currentTimeMillis() - this.lastLoadTime);
        return elapsed >= interval;
    }

    public final boolean canShow() {
        long interval = RemoteConfigHelper.getInstance().getLong(15000L, "time_interval_app_inter");
        long elapsed = Math.abs(System.currentTimeMillis() - this.lastShowTime);
        return elapsed >= interval;
    }

    public void init(Context appContext, String adUnitId, String prefix) {
        this.context = appContext;
        ArrayList<String> list = new ArrayList<>(1);
        // args holds exactly this one id, and a null id throws here before any loader is built.
        list.add(Objects.requireNonNull(adUnitId));
        this.args = Collections.unmodifiableList(list);
        this.loader = new AdLoader(this.context, prefix, this.args);
    }

    public final void logAdEvent(String event, String id, double value, String message) {
        AdEventBuilder builder = Analytics.createEvent();
        builder.setScreen(this.screen);
        builder.setEventName(event);
        builder.setFormat("interstitial");
        builder.setAdUnitId(id);
        builder.setValue(value);
        builder.setMessage(message);
        builder.send(this.context);
    }
}
