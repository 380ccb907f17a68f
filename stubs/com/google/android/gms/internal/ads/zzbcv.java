// Stand-in for an internal class of Google Mobile Ads (not served): a flag name with its default.
package com.google.android.gms.internal.ads;

/** Names of the SDK's flags; zzle says whether overlay tokens are kept from events. */
public final class zzbcv {
    public static final zzbcv zzle = new zzbcv("gads:lmd_overlay_ignore_token", Boolean.FALSE);

    public final String name;
    public final Object defaultValue;

    public zzbcv(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
