// Stand-in for an internal class of Google Mobile Ads (not served): an overlay event.
package com.google.android.gms.internal.ads;

/** An overlay event: zza is its code, zzb its token. */
public class zzfwp {
    private final int code;
    private final String token;

    public zzfwp(int code, String token) {
        this.code = code;
        this.token = token;
    }

    public int zza() {
        return code;
    }

    public String zzb() {
        return token;
    }
}
