// Stand-in for an internal class of Google Mobile Ads (not served): an overlay event listener.
package com.google.android.gms.internal.ads;

/** Told about overlay events. */
public interface zzfwq {
    void zza(zzfwp event);
}
