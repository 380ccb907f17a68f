// Stand-in for Google UMP's entry point (UserMessagingPlatform) under its obfuscated name:
// zza(context).zzb() is the app's consent information.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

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
}
