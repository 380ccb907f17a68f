// Stand-in for an internal class of Google Mobile Ads (not served): a request error listener.
package com.google.android.gms.internal.ads;

/** Told when a request of the ads SDK fails. */
public interface zzaqg {
    void zza(zzaql error);
}
