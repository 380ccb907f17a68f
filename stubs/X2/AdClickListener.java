// Stand-in for Google Mobile Ads' shared SDK state (not served): flag values.
package X2;

import com.google.android.gms.internal.ads.zzbcv;

/** The ads SDK's shared state; flags gives each flag its value. */
public final class AdClickListener {
    public static final AdClickListener instance = new AdClickListener();

    public final Flags flags = new Flags();

    /** Flag values; a flag nobody set has its default. */
    public static final class Flags {
        public final java.util.Map<zzbcv, Object> values = new java.util.HashMap<>();

        public Object zza(zzbcv flag) {
            return values.containsKey(flag) ? values.get(flag) : flag.defaultValue;
        }
    }
}
