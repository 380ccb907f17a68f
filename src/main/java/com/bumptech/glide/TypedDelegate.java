/*
 * Acts as many small adapters in one class: the int kind selects the behaviour, and the Object
 * target holds the state that role needs, cast at each use. Its roles include a pool factory
 * (hashers, fetchers, engine jobs), a connectivity monitor factory, a stream-to-file encoder that
 * borrows a buffer from an array pool, and a JSON body writer. It also forwards an
 * AudienceNetworkActivity's lifecycle, relays ad events to a wrapper's callback, bridges Task
 * completion to a latch or coroutine, holds a Paint, and keeps a synchronized map of per-token
 * app-event state. Callers must pair kind and target correctly, because a mismatch fails with
 * ClassCastException at the first cast.
 */
package com.bumptech.glide;

import app.connection.ConnectivityListener;
import app.connection.ConnectivityMonitor;
import app.connection.ConnectivityMonitorFactory;
import app.connection.DefaultConnectivityMonitor;
import app.connection.NullConnectivityMonitor;
import jobs.ShowAdViewJob;

import D6.AdDismissListener;
import kotlinx.coroutines.CancellableContinuation;

import com.google.android.gms.tasks.OnCompleteListener;

import app.pool.CacheStore;
import app.pool.Sha256Digest;
import app.util.Checks;

import X2.AdClickListener;
import X2.MobileAdsInitializer;

import app.storage.Analytics;
import app.storage.RewardAction;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.view.MotionEvent;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.FactoryPools;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.facebook.FacebookSdk;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.internal.api.AudienceNetworkActivityApi;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.PersistedEvents;
import com.facebook.appevents.SessionEventsState;
import com.facebook.internal.AttributionIdentifiers;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.internal.ads.zzaqg;
import com.google.android.gms.internal.ads.zzaql;
import com.google.android.gms.internal.ads.zzbcv;
import com.google.android.gms.internal.ads.zzcas;
import com.google.android.gms.internal.ads.zzfsc;
import com.google.android.gms.internal.ads.zzfwp;
import com.google.android.gms.internal.ads.zzfwq;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import jobs.EngineComponents;

import m2.CrashGuard;

import threading.NamedThread;
import threading.TaskExecutor;

import jobs.EngineJob;
import jobs.EngineJobListener;
import jobs.JobResourceListener;
import jobs.Lazy;
import jobs.LoaderHolder;
import jobs.ResourceFetcher;

public final class TypedDelegate
        implements FactoryPools.Factory, ConnectivityMonitorFactory, ShowAdViewJob, com.bumptech.glide.load.Encoder, AudienceNetworkActivityApi, MediaViewListener,
        PAGAppOpenAdInteractionListener, PAGInterstitialAdInteractionListener, PAGNativeAdInteractionListener,
        PAGRewardedAdInteractionListener, V2.AdCloseListener, zzfwq, b3.AdLifecycleListener,
        b3.AdRewardListener, zzaqg, zzfsc, OnCompleteListener {
    /**
     * Read by the constructor, create, onAdClicked, onAdDismissed, onAdShowed, onComplete(Task)
     * and createAdapter to choose a branch.
     */
    public int kind;
    /**
     * Untyped state whose real type depends on kind and on the method being called.
     */
    public Object target;

    /**
     * Kind 9, with a CacheStore built around this very instance as the target.
     */
    public TypedDelegate() {
        this.kind = 9;
        this.target = new CacheStore(this);
    }

    /**
     * Builds a default target from the kind. 11 gives a nested no-arg delegate (kind 9); 13 gives
     * an empty HashMap for the event-state methods; 14 gives an anti-aliased Paint. 21 and 22
     * leave target at its default of null, 23 sets it to null explicitly, and any other kind gets
     * a kind-7 delegate that points back at this. For example, new TypedDelegate(8) gets target =
     * new TypedDelegate(this, 7), which createAdapter then casts to TypedDelegate for its
     * DefaultConnectivityMonitor.
     */
    public TypedDelegate(int kind) {
        this.kind = kind;
        int k = this.kind;
        if (k != 11) {
            if (k == 13) {
                this.target = new HashMap();
            } else if (k == 14) {
                this.target = new Paint(Paint.ANTI_ALIAS_FLAG);
            } else switch (k) {
                case 21:
                case 22:
                    break;
                case 23:
                    this.target = null;
                    break;
                default:
                    this.target = new TypedDelegate(this, 7);
                    break;
            }
        } else {
            this.target = new TypedDelegate();
        }
    }

    /**
     * The argument is ignored; the result is the same as kind 14, a Paint target.
     */
    public TypedDelegate(Object target) {
        this(14);
    }

    /**
     * Stores the pair exactly as given, with no default target built.
     */
    public TypedDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Accepts only the form data:image...;base64,payload. For "data:image/png;base64,…" the first
     * comma is found, the prefix "data:image/png;base64" ends with ";base64", and only the text
     * after the comma is decoded. Each malformed case throws IllegalArgumentException with its own
     * message.
     */
    public static ByteArrayInputStream decodeDataUrl(String dataUrl) {
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        // 44 is the character code of ','; only the first comma counts.
        int indexOf = dataUrl.indexOf(44);
        if (indexOf == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (!dataUrl.substring(0, indexOf).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        // Flag 0 is Base64.DEFAULT; invalid base64 in the payload also ends in
        // IllegalArgumentException from Base64.decode.
        return new ByteArrayInputStream(Base64.decode(dataUrl.substring(indexOf + 1), 0));
    }

    /**
     * Kind 1 builds a ResourceFetcher from a LoaderHolder's provider and pool. Kind 2 builds an
     * EngineJob from an EngineComponents' four executors, two listeners and pool. Any other kind
     * returns a new Sha256Digest wrapping a new SHA-256 MessageDigest on each call, so pooled
     * objects never share digest state.
     */
    @Override
    public final Object create() {
        switch (this.kind) {
            case 1:
                LoaderHolder holder = (LoaderHolder) this.target;
                return new ResourceFetcher((Lazy) holder.provider, (Pools.Pool) holder.supplier);
            case 2:
                EngineComponents components = (EngineComponents) this.target;
                return new EngineJob((TaskExecutor) components.diskCacheExecutor, (TaskExecutor) components.sourceExecutor, (TaskExecutor) components.sourceUnlimitedExecutor, (TaskExecutor) components.animationExecutor, (EngineJobListener) components.jobListener, (JobResourceListener) components.resourceListener, (Pools.Pool) components.pool);
            default:
                try {
                    return new Sha256Digest(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    // Every Java platform must provide SHA-256, so this only turns the checked
                    // exception into an unchecked one.
                    throw new RuntimeException(e);
                }
        }
    }

    /**
     * The target must be the raw request body as a byte[]; the output is a "params" object.
     */
    @Override
    public final void writeTo(JsonWriter writer) throws IOException {
        Object logState = b3.RequestLogState.instance;
        writer.name("params").beginObject();
        byte[] body = (byte[]) this.target;
        // The length is the raw byte count, not the length of the base64 text.
        int length = body.length;
        String encoded = Base64.encodeToString(body, 0);
        // Small bodies are written as-is, larger ones only as a digest.
        if (length < 10000) {
            writer.name("body").value(encoded);
        } else {
            // Example: a 9,999-byte body is written whole under "body", while a 10,000-byte body
            // is replaced by the digest of its base64 text.
            encoded = b3.BodyDigest.compute(encoded, "");
            // If no digest comes back, neither the body nor a digest is written.
            if (encoded != null) {
                writer.name("bodydigest").value(encoded);
            }
        }
        // "bodylength" is written in every case, in raw bytes.
        writer.name("bodylength").value(length);
        writer.endObject();
    }

    @Override
    public final void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        // Each of these overrides passes its arguments to the matching static accessor on
        // AudienceNetworkActivity; the target must be that activity.
        AudienceNetworkActivity.access$1201((AudienceNetworkActivity) this.target, prefix, fileDescriptor, printWriter, args);
    }

    @Override
    public final void finish(int reason) {
        AudienceNetworkActivity.access$601((AudienceNetworkActivity) this.target);
    }

    /**
     * Copies the whole InputStream into the file through a 64 KiB buffer from the Glide ArrayPool
     * held in the target. It returns true only if every read, write and close succeeded. The
     * caller keeps the input stream, which is not closed here.
     */
    @Override
    public final boolean encode(Object obj, File file, com.bumptech.glide.load.Options options) {
        InputStream inputStream = (InputStream) obj;
        byte[] byteArray = (byte[]) ((com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool) this.target).get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            // Opening the file also creates it or truncates it; a failure here ends up in the
            // catch with success still false.
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(byteArray);
                // read returns -1 only at end of stream; a 0-byte read just loops again.
                if (read == -1) {
                    break;
                }
                outputStream.write(byteArray, 0, read);
            }
            // Closing inside the try means a failed flush or close counts as failure; the second
            // close in finally is then a no-op.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so this is logged only when debug logging is enabled for the
            // tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            ((com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool) this.target).put(byteArray);
        }
        return success;
    }

    @Override
    public final Map getAdapterStatusMap() {
        HashMap hashMap = new HashMap();
        hashMap.put("com.google.android.gms.ads.MobileAds", new MobileAdsInitializer());
        return hashMap;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AudienceNetworkActivity.access$1101((AudienceNetworkActivity) this.target, requestCode, resultCode, intent);
    }

    @Override
    public final void onAdClicked() {
        // Kind 17 is an interstitial wrapper, 18 rewarded, 19 app open, and any other kind is
        // treated as a native wrapper. A null callback means the click is dropped.
        switch (this.kind) {
            case 17:
                d3.AdListener listener = ((z2.InterstitialAdWrapper) this.target).callback;
                if (listener != null) {
                    listener.reportAdClicked();
                    return;
                }
                return;
            case 18:
                d3.AdListener listener2 = ((z2.RewardedAdWrapper) this.target).callback;
                if (listener2 != null) {
                    listener2.reportAdClicked();
                    return;
                }
                return;
            case 19:
                d3.AdListener listener3 = ((z2.AppOpenAdWrapper) this.target).callback;
                if (listener3 != null) {
                    listener3.reportAdClicked();
                    return;
                }
                return;
            default:
                d3.AdListener listener4 = ((z2.NativeAdWrapper) this.target).callback;
                if (listener4 != null) {
                    listener4.reportAdClicked();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdDismissed() {
        // Uses the same kind-to-wrapper mapping as onAdClicked; each dismissal becomes onAdClosed
        // on the callback when one is set.
        switch (this.kind) {
            case 17:
                d3.AdListener listener = ((z2.InterstitialAdWrapper) this.target).callback;
                if (listener != null) {
                    listener.onAdClosed();
                }
                return;
            case 18:
                d3.AdListener listener2 = ((z2.RewardedAdWrapper) this.target).callback;
                if (listener2 != null) {
                    listener2.onAdClosed();
                }
                return;
            case 19:
                d3.AdListener listener3 = ((z2.AppOpenAdWrapper) this.target).callback;
                if (listener3 != null) {
                    listener3.onAdClosed();
                }
                return;
            default:
                d3.AdListener listener4 = ((z2.NativeAdWrapper) this.target).callback;
                if (listener4 != null) {
                    listener4.onAdClosed();
                }
                return;
        }
    }

    @Override
    public final void onAdShowed() {
        // Kinds 17 and 18, and the native default, report onAdOpened and then an impression. Kind
        // 19 (app open) reports only the impression.
        switch (this.kind) {
            case 17:
                d3.AdListener listener = ((z2.InterstitialAdWrapper) this.target).callback;
                if (listener != null) {
                    listener.onAdOpened();
                    ((z2.InterstitialAdWrapper) this.target).callback.reportAdImpression();
                    return;
                }
                return;
            case 18:
                d3.AdListener listener2 = ((z2.RewardedAdWrapper) this.target).callback;
                if (listener2 != null) {
                    listener2.onAdOpened();
                    ((z2.RewardedAdWrapper) this.target).callback.reportAdImpression();
                    return;
                }
                return;
            case 19:
                d3.AdListener listener3 = ((z2.AppOpenAdWrapper) this.target).callback;
                if (listener3 != null) {
                    listener3.reportAdImpression();
                    return;
                }
                return;
            default:
                d3.AdListener listener4 = ((z2.NativeAdWrapper) this.target).callback;
                if (listener4 != null) {
                    listener4.onAdOpened();
                    ((z2.NativeAdWrapper) this.target).callback.reportAdImpression();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onBackPressed() {
        AudienceNetworkActivity.access$801((AudienceNetworkActivity) this.target);
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        int i = this.kind;
        if (i == 0) {
            ((CountDownLatch) this.target).countDown();
            return;
        }
        final Exception exception = task.getException();
        // The exception is checked first and cancellation second, so getResult is reached only for
        // a task that succeeded.
        if (exception == null) {
            if (task.isCanceled()) {
                ((CancellableContinuation) this.target).cancel((Throwable) null);
            } else {
                ((CancellableContinuation) this.target).resumeWith(task.getResult());
            }
        } else {
            ((CancellableContinuation) this.target).resumeWith(Analytics.failure(exception));
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        AudienceNetworkActivity.access$901((AudienceNetworkActivity) this.target, configuration);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        AudienceNetworkActivity.access$001((AudienceNetworkActivity) this.target, bundle);
    }

    @Override
    public final void onDestroy() {
        AudienceNetworkActivity.access$701((AudienceNetworkActivity) this.target);
    }

    /**
     * The MediaView fullscreen, pause, play and volume callbacks do nothing; only
     * onComplete(MediaView) acts.
     */
    @Override
    public final void onEnterFullscreen(MediaView mediaView) {
    }

    @Override
    public final void onExitFullscreen(MediaView mediaView) {
    }

    @Override
    public final void onFullscreenBackground(MediaView mediaView) {
    }

    @Override
    public final void onFullscreenForeground(MediaView mediaView) {
    }

    @Override
    public final void onPause() {
        AudienceNetworkActivity.access$201((AudienceNetworkActivity) this.target);
    }

    @Override
    public final void onPause(MediaView mediaView) {
    }

    @Override
    public final void onPlay(MediaView mediaView) {
    }

    @Override
    public final void onResume() {
        AudienceNetworkActivity.access$301((AudienceNetworkActivity) this.target);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        AudienceNetworkActivity.access$501((AudienceNetworkActivity) this.target, bundle);
    }

    @Override
    public final void onStart() {
        AudienceNetworkActivity.access$101((AudienceNetworkActivity) this.target);
    }

    @Override
    public final void onStop() {
        AudienceNetworkActivity.access$401((AudienceNetworkActivity) this.target);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return AudienceNetworkActivity.access$1001((AudienceNetworkActivity) this.target, motionEvent);
    }

    @Override
    public final void onUserEarnedReward(PAGRewardItem rewardItem) {
        // The reward item is wrapped together with this delegate in a RewardAction, then forwarded
        // to the rewarded wrapper's callback when one is set.
        RewardAction rewardAction = new RewardAction(this, rewardItem, 10);
        d3.RewardListener listener = ((z2.RewardedAdWrapper) this.target).callback;
        if (listener != null) {
            listener.onUserEarnedReward(rewardAction);
        }
    }

    @Override
    public final void onUserEarnedRewardFail(int errorCode, String errorMessage) {
        // A failed reward is only logged under the Pangle adapter tag; no callback is told.
        P2.a_2 error = AdDismissListener.createError(errorCode, "Failed to reward user: " + errorMessage);
        Log.d(PangleMediationAdapter.TAG, error.toString());
    }

    @Override
    public final void onVolumeChange(MediaView mediaView, float volume) {
    }

    /**
     * Reports elapsed milliseconds rather than the start time: a start taken 1,500 ms ago is
     * passed on as 1500. The labelled overload below does the same.
     */
    @Override
    public final void zza(int eventType, long startTimeMillis) {
        ((W2.AdTrackerHolder) this.target).tracker.zzd(eventType, System.currentTimeMillis() - startTimeMillis);
    }

    @Override
    public final void zzb(int eventType, long startTimeMillis, String label) {
        ((W2.AdTrackerHolder) this.target).tracker.zze(eventType, System.currentTimeMillis() - startTimeMillis, label);
    }

    /**
     * Passes the event straight to the zzcas target.
     */
    @Override
    public final void zza(zzaql event) {
        ((zzcas) this.target).zzd(event);
    }

    /**
     * Builds a NamedThread from the value, starts it and returns true at once, without waiting for
     * it.
     */
    @Override
    public final boolean zza(String value) {
        new NamedThread(value).start();
        return true;
    }

    /**
     * The target must be a VideoAdHolder; completion reaches it only when its callback is set.
     */
    @Override
    public final void onComplete(MediaView mediaView) {
        Object obj = this.target;
        if (((x2.VideoAdHolder) obj).callback != null) {
            ((x2.VideoAdHolder) obj).callback.onVideoComplete();
        }
    }

    /**
     * The target must be an LmdState. The token is updated before the code is checked, so an 8157
     * event clears even a token it has just set.
     */
    @Override
    public final void zza(zzfwp event) {
        Z2.LmdState state = (Z2.LmdState) this.target;
        // The token is taken only when the event carries a non-empty one and the zzle flag is
        // false.
        if (!TextUtils.isEmpty(event.zzb()) && !((Boolean) AdClickListener.instance.flags.zza(zzbcv.zzle)).booleanValue()) {
            state.token = event.zzb();
        }
        int code = event.zza();
        // Codes 8160 to 8162 send "onLMDOverlayFailedToOpen" with the code as text. 8155, 8152 and
        // 8153 send an empty-named event with an empty map, 8157 resets the state, and every other
        // code is ignored.
        if (code == 8160 || code == 8161 || code == 8162) {
            HashMap hashMap = new HashMap();
            hashMap.put("error", String.valueOf(event.zza()));
            state.sendEvent("onLMDOverlayFailedToOpen", hashMap);
        } else if (code == 8155) {
            state.sendEvent("", new HashMap());
        } else if (code == 8157) {
            state.token = null;
            state.pendingRequest = null;
            state.active = false;
        } else if (code == 8152) {
            state.sendEvent("", new HashMap());
        } else if (code == 8153) {
            state.sendEvent("", new HashMap());
        }
    }

    /**
     * Needs a Paint target, as built by kind 14 or the Object constructor.
     */
    public void setPaintColor(int color) {
        ((Paint) this.target).setColor(color);
    }

    /**
     * A new PorterDuffXfermode is made on each call and replaces the Paint's current one.
     */
    public void setXfermode2(PorterDuff.Mode mode) {
        ((Paint) this.target).setXfermode(new PorterDuffXfermode(mode));
    }

    /**
     * Looks the pair up without creating anything, so an unknown pair yields null.
     */
    public final synchronized SessionEventsState getStateForToken(AccessTokenAppIdPair accessTokenAppIdPair) {
        HashMap hashMap;
        Checks.checkParameterNotNull(accessTokenAppIdPair, "accessTokenAppIdPair");
        hashMap = (HashMap) this.target;
        return (SessionEventsState) hashMap.get(accessTokenAppIdPair);
    }

    /**
     * Holds this lock and then each state's lock in turn while reading its size. A state that
     * CrashGuard has flagged, or whose read throws, counts as 0. For example, states holding 3 and
     * 5 events plus one flagged state give 8.
     */
    public final synchronized int getEventCount() {
        HashMap hashMap = (HashMap) this.target;
        int total = 0;
        for (SessionEventsState state : (Collection<SessionEventsState>) hashMap.values()) {
            int size = 0;
            synchronized (state) {
                if (!CrashGuard.isCrashing(state)) {
                    try {
                        size = state.accumulatedEvents.size();
                    } catch (Throwable th) {
                        CrashGuard.handleThrowable(state, th);
                    }
                }
            }
            total += size;
        }
        return total;
    }

    /**
     * HashMap.keySet is a live view rather than a copy, so later puts into the map show up in it.
     */
    public final synchronized Set getKeys() {
        Set<AccessTokenAppIdPair> keySet;
        keySet = ((HashMap) this.target).keySet();
        Checks.checkExpressionNotNull(keySet, "stateMap.keys");
        return keySet;
    }

    /**
     * Kind 8 gives a DefaultConnectivityMonitor over the target; every other kind gives a
     * NullConnectivityMonitor.
     */
    @Override
    public final ConnectivityMonitor createAdapter(ConnectivityListener factory) {
        switch (this.kind) {
            case 8:
                return new DefaultConnectivityMonitor((TypedDelegate) this.target, 1);
            default:
                return new NullConnectivityMonitor((TypedDelegate) this.target);
        }
    }

    /**
     * Appends each persisted event to the state for its token, keeping list order. A state is
     * created when none exists, and tokens for which no state can be made are skipped.
     */
    public synchronized void logEvents(PersistedEvents persistedEvents) {
        Set set = null;
        if (!CrashGuard.isCrashing(persistedEvents)) {
            try {
                Set entrySet = persistedEvents.events.entrySet();
                Checks.checkExpressionNotNull(entrySet, "events.entries");
                set = entrySet;
            } catch (Throwable th) {
                CrashGuard.handleThrowable(persistedEvents, th);
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) set) {
            // getOrCreateState is synchronized on the same object, which Java locks allow because
            // this thread already holds the lock.
            SessionEventsState state = getOrCreateState((AccessTokenAppIdPair) entry.getKey());
            if (state != null) {
                for (AppEvent event : (List<AppEvent>) entry.getValue()) {
                    state.addEvent(event);
                }
            }
        }
    }

    /**
     * Returns the stored state if there is one. Otherwise it builds a state from the app's
     * attribution identifiers and anonymous device GUID. When no identifiers are available, it
     * returns null and stores nothing.
     */
    public final synchronized SessionEventsState getOrCreateState(AccessTokenAppIdPair accessTokenAppIdPair) {
        SessionEventsState state = (SessionEventsState) ((HashMap) this.target).get(accessTokenAppIdPair);
        if (state == null) {
            Context context = FacebookSdk.getApplicationContext();
            AttributionIdentifiers identifiers = V1.SessionStore.getAttributionIdentifiers(context);
            if (identifiers != null) {
                state = new SessionEventsState(identifiers, AppEventsLogger.Companion.getAnonymousAppDeviceGUID(context));
            }
        }
        if (state == null) {
            return null;
        }
        ((HashMap) this.target).put(accessTokenAppIdPair, state);
        return state;
    }
}
