// Stand-in for an internal class of Google Mobile Ads (not served): a named task starter.
package com.google.android.gms.internal.ads;

/** Starts named background work; returns whether it started. */
public interface zzfsc {
    boolean zza(String name);
}
