// Stand-in for Google UMP's entry point (UserMessagingPlatform) under its obfuscated name:
// zza(context).zzb() is the app's consent information; loadAndShowConsentFormIfRequired shows the
// consent form, here a plain dialog, only where the last answer was "consent required".
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import consentapi.ConsentListener;

public final class zza {
    private static final zzj INFORMATION = new zzj();

    private zza() {
    }

    public static zza zza(Context context) {
        return new zza();
    }

    public zzj zzb() {
        return INFORMATION;
    }

    /** The form's "Consent" button obtains consent; the listener hears when the form closes, or at once without one. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentListener onDismissed) {
        if (INFORMATION.consentStatus != zzj.REQUIRED) {
            onDismissed.notifyConsentDone();
            return;
        }
        new AlertDialog.Builder(activity).setMessage("This app asks for your consent to use your data for ads.")
                .setPositiveButton("Consent", (dialog, which) -> INFORMATION.consentStatus = zzj.OBTAINED)
                .setOnDismissListener(dialog -> onDismissed.notifyConsentDone())
                .show();
    }
}
