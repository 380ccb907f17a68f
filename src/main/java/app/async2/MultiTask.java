/*
 * Lets one final class stand in for several unrelated callback interfaces, so a single small
 * object can serve as a file listener, a transaction body, a deferred handler, a task
 * continuation, a consent callback or a log message source. Each instance carries a kind and two
 * untyped slots, and every method casts those slots to the types its branch needs, so the
 * constructor arguments must match the method that will be called. Only execute(), getMessage()
 * and then() switch on kind; the other methods ignore it and always read the slots the same way.
 */
package app.async2;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import app.ads.TimeoutHelper;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.ads2.MessageProvider;
import callback.Callback;
import app.download.DownloadSlave;
import app.download.DownloadSource;
import app.files.FileReadyListener;
import adconfig.MarginRule;
import adconfig.NativeOptions;
import app.runnables.IndexedRunnable;
import app.transport.CriticalSection;
import app.transport.DroppedEventCount;
import app.transport.SQLiteEventStore;
import app.transport.Uploader;

import com.facebook.S_2;
import com.facebook.internal.u_2;
import com.facebook.w_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.ixrerex.ads.nativead.NativeAdModel;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/* Shared callback object; kind selects which body runs. */
public final class MultiTask implements FileReadyListener, CriticalSection, Deferred.DeferredHandler, Continuation, e4.d_2, MessageProvider {
    /**
     * Kind decides which interface method is meaningful and what first and second must hold. For
     * example, kind 4 in execute() expects an Uploader and an Iterable.
     */
    public final int kind;
    /**
     * Primary collaborator for the chosen kind, such as the Uploader for execute() or the handler
     * invoked first in handle(); a slot of the wrong type fails with ClassCastException only when
     * the method casts it.
     */
    public final Object first;
    public final Object second;

    /**
     * Arguments are taken in the order kind, first, second.
     */
    public MultiTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Runs only when the guard check on X1.d_2 is false, and reports any Throwable to m2.a_2.a
     * with that class. The work is scheduled only when the settings flag and the value from
     * S_2.g.a() are both true. A failure while reading S_2 leaves enabled false, so nothing
     * starts.
     */
    public final void startSdkInit() {
        u_2 settings = (u_2) this.first;
        String appId = (String) this.second;
        if (!m2.a_2.b(X1.d_2.class)) {
            try {
                Intrinsics.checkNotNullParameter(appId, "$appId");
                boolean enabled = false;
                // A null settings object makes eligible false instead of throwing.
                boolean eligible = settings != null && settings.g;
                if (!m2.a_2.b(S_2.class)) {
                    try {
                        S_2.a.d();
                        enabled = S_2.g.a();
                    } catch (Throwable e) {
                        m2.a_2.a(S_2.class, e);
                    }
                }
                if (eligible && enabled) {
                    X1.d_2 tracker = X1.d_2.a;
                    if (!m2.a_2.b(tracker)) {
                        try {
                            // Start only once per process.
                            if (!X1.d_2.h) {
                                // The flag is set before the runnable is submitted, so a second
                                // call in the same process skips scheduling even while the first
                                // run is still pending.
                                X1.d_2.h = true;
                                w_2.c().execute(new IndexedRunnable(appId, 14));
                            }
                        } catch (Throwable e) {
                            m2.a_2.a(tracker, e);
                        }
                    }
                }
            } catch (Throwable e) {
                m2.a_2.a(X1.d_2.class, e);
            }
        }
    }

    /**
     * Ignores kind. The source and file are stored on the slave before onReady runs, so the
     * callback sees both new values; a slave with no onReady just keeps them.
     */
    @Override
    public final void onFileReady(File file) {
        DownloadSlave slave = (DownloadSlave) this.first;
        DownloadSource source = (DownloadSource) this.second;
        Intrinsics.checkNotNullParameter(slave, "$slave");
        Intrinsics.checkNotNullParameter(file, "file");
        slave.source = source;
        slave.file = file;
        Runnable onReady = slave.onReady;
        if (onReady != null) {
            onReady.run();
        }
    }

    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) this.first;
        switch (this.kind) {
            case 4: {
                Iterable events = (Iterable) this.second;
                SQLiteEventStore store = (SQLiteEventStore) uploader.eventStore;
                // An empty iterable skips the statement entirely, so no DELETE with an empty IN
                // list is ever compiled.
                if (events.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + SQLiteEventStore.toIdList(events);
                    store.getDb().compileStatement(sql).execute();
                }
                return null;
            }
            default: {
                // Expects String keys and Integer values; an empty map records nothing, and a null
                // value would throw when unboxed.
                Map counts = (Map) this.second;
                for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                    // The Integer count is widened to long. Each entry records one DroppedEventCount with its
                    // key and reason INVALID_PAYLOD.
                    long count = ((Integer) entry.getValue()).intValue();
                    LogEventDropped.Reason reason = LogEventDropped.Reason.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    SQLiteEventStore metricsStore = (SQLiteEventStore) uploader.clientHealthMetricsStore;
                    metricsStore.recordLogEventDropped(new DroppedEventCount(key, count, reason));
                }
                return null;
            }
        }
    }

    /**
     * Builds a log line from the slots: kind 12 reports the ad model's tracked ad count and the
     * params, kind 13 a view list and its size type, and every other kind a single view's class
     * name and rule.
     */
    @Override
    public final String getMessage() {
        switch (this.kind) {
            case 12: {
                NativeAdModel model = (NativeAdModel) this.first;
                Bundle params = (Bundle) this.second;
                Intrinsics.checkNotNullParameter(model, "this$0");
                Intrinsics.checkNotNullParameter(params, "$params");
                return "trackReloadNative: " + model.trackedAds.size() + " " + params;
            }
            case 13: {
                List views = (List) this.first;
                NativeOptions options = (NativeOptions) this.second;
                return "marginViews: " + views + " " + options.sizeType;
            }
            default: {
                View view = (View) this.first;
                MarginRule rule = (MarginRule) this.second;
                // Only the simple class name is used, for example "marginViews: TextView "
                // followed by the rule's string form.
                return "marginViews: " + view.getClass().getSimpleName() + " " + rule;
            }
        }
    }

    /**
     * Ignores kind and forwards the same provider to both handlers, first then second; if the
     * first throws, the second is never called.
     */
    @Override
    public final void handle(Provider provider) {
        Deferred.DeferredHandler firstHandler = (Deferred.DeferredHandler) this.first;
        Deferred.DeferredHandler secondHandler = (Deferred.DeferredHandler) this.second;
        firstHandler.handle(provider);
        secondHandler.handle(provider);
    }

    @Override
    public final void onConsentInfoUpdateFailure(e4.h_2 gatherError) {
        TimeoutHelper timeout = (TimeoutHelper) this.first;
        Callback callback = (Callback) this.second;
        Log.d("ConsentManagerImpl", "gatherConsent: request error  " + gatherError.a);
        // The error is always logged, but onComplete fires only if tryComplete() returns true.
        if (timeout.tryComplete()) {
            callback.onComplete();
        }
    }

    /**
     * Kinds 8 and 9 hand the completed task, with a Date or a Map, to static helpers on
     * ConfigFetchHandler. Any kind other than 7, 8 or 9 hands it, with a second Task from the
     * second slot, to ConfigRealtimeHttpClient.
     */
    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 7: {
                RequestDeduplicator deduplicator = (RequestDeduplicator) this.first;
                String key = (String) this.second;
                // The key is removed under the deduplicator's monitor whatever the task's outcome. The task
                // is returned unchanged, so the chain still sees its original result or failure.
                synchronized (deduplicator) {
                    deduplicator.getTokenRequests.remove(key);
                    return task;
                }
            }
            case 8:
                return ConfigFetchHandler.c((ConfigFetchHandler) this.first, (Date) this.second, task);
            case 9:
                return ConfigFetchHandler.d((ConfigFetchHandler) this.first, (Map) this.second, task);
            default:
                return ConfigRealtimeHttpClient.a((ConfigRealtimeHttpClient) this.first, (Task) this.second, task);
        }
    }
}
