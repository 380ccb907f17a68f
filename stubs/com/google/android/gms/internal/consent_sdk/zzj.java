// Stand-in for Google UMP's ConsentInformation under its obfuscated name. No consent server is
// reached: a request answers once, on the main thread, "consent not required" (ads may be
// requested) unless a test set another answer: required (no ads until obtained), a failure, or
// none at all (the app's timeout then decides).
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import consentapi.ConsentInfoUpdateListener;
import consentapi.RequestParameters;
import e4.d_2;
import e4.h_2;

public final class zzj {
    public static final int UNKNOWN = 0, NOT_REQUIRED = 1, REQUIRED = 2, OBTAINED = 3;

    /** Test hooks: the next answers. */
    public static boolean consentRequired;
    public static String failure;
    public static boolean silent;

    public int consentStatus = UNKNOWN;
    public int requests;

    public boolean canRequestAds() {
        return consentStatus == NOT_REQUIRED || consentStatus == OBTAINED;
    }

    public void requestConsentInfoUpdate(Activity activity, RequestParameters parameters,
                                         ConsentInfoUpdateListener onSuccess, d_2 onFailure) {
        requests++;
        if (silent) {
            return;
        }
        String error = failure;
        boolean required = consentRequired;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                onFailure.onConsentInfoUpdateFailure(new h_2(2, error));
                return;
            }
            if (!required) {
                consentStatus = NOT_REQUIRED;
            } else if (consentStatus != OBTAINED) {
                consentStatus = REQUIRED;
            }
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }
}
