/*
 * Collects user consent before ads, backed by a consent-information object from the consent SDK,
 * and reports whether ads may be requested. gatherConsent first builds debug settings that carry
 * one hashed test-device id and wraps them in request parameters. It then starts a timeout, whose
 * length is read from remote config under consent_gathering_interval with 10000L also passed,
 * together with the caller's completion callback. Only after that does it request a consent-info
 * update.
 */
package app.consent;

import android.content.Context;
import android.util.Log;

import app.ads.TimeoutHelper;
import app.ads2.RemoteConfigHelper;
import app.async2.MultiTask;

import callback.Callback;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;

import consentapi.DebugSettings;
import consentapi.RequestParameters;

import splash.SplashAdHandler;

import debug.DebugSettingsBuilder;

import holder.ValueHolder;

import java.util.List;

import listener.MultiListener;

import splash.BaseSplashActivity;

public final class ConsentManagerImpl implements SplashAdHandler {
    public final zzj consentInfo;

    public ConsentManagerImpl(Context context) {
        this.consentInfo = zza.zza(context).zzb();
    }

    @Override
    public final boolean canRequestAds() {
        return this.consentInfo.canRequestAds();
    }

    @Override
    public final void gatherConsent(BaseSplashActivity activity, Callback onConsentComplete) {
        Log.d("ConsentManagerImpl", "gatherConsent: start gathering");

        DebugSettingsBuilder fetchStatus = new DebugSettingsBuilder(activity);
        ((List) fetchStatus.testDeviceIds).add("TEST-DEVICE-HASHED-ID");
        DebugSettings arrayAdapterReference = fetchStatus.build();

        ValueHolder holderReference = new ValueHolder(3);
        holderReference.flag = false;
        holderReference.value = arrayAdapterReference;

        RequestParameters consentDebugSettings = new RequestParameters(holderReference);

        RemoteConfigHelper firebaseRemoteConfigFetcher = RemoteConfigHelper.getInstance();
        long interval = firebaseRemoteConfigFetcher.getLong(10000L, "consent_gathering_interval");
        // The timeout is started before the request goes out, so it runs for the whole exchange.
        TimeoutHelper timeoutHelper = new TimeoutHelper(interval, onConsentComplete, 0);
        timeoutHelper.start();

        MultiListener consentUpdateListener = new MultiListener(timeoutHelper, activity, onConsentComplete, 9);
        MultiTask loadErrorListener = new MultiTask(11, timeoutHelper, onConsentComplete);

        // The success listener and the error task get the same timeout helper and completion
        // callback that were set up above.
        this.consentInfo.requestConsentInfoUpdate(activity, consentDebugSettings, consentUpdateListener, loadErrorListener);
    }
}
