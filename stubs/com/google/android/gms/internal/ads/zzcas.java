// Stand-in for an internal class of Google Mobile Ads (not served): a request error sink.
package com.google.android.gms.internal.ads;

/** Collects the request errors it is given. */
public class zzcas {
    public final java.util.List<zzaql> errors = new java.util.ArrayList<>();

    public void zzd(zzaql error) {
        errors.add(error);
    }
}
