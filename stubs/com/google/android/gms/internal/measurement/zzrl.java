// Stand-in for the measurement SDK's feature switch (not served): the feature is off.
package com.google.android.gms.internal.measurement;

public final class zzrl {
    public static boolean zza() {
        return false;
    }
}
