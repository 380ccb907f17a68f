// Stand-in for Google Mobile Ads' InterstitialAd under its obfuscated name (c3.a). Every load
// answers "no fill" unless a test called fill() first: then that load gets an ad (kept in last).
package c3;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class a_2 extends adslot.NativeAdSlot {
    public static int fills;
    public static int loads;
    public static a_2 last;

    public a_2(String adUnitId) {
        super(adUnitId);
    }

    /** Test hook: the next load gets an ad. */
    public static void fill() {
        fills++;
    }

    public static void load(Context context, String adUnitId, AdRequest request, b_2 callback) {
        loads++;
        a_2 ad = null;
        if (fills > 0) {
            fills--;
            ad = new a_2(adUnitId);
            last = ad;
        }
        answer(callback, ad);
    }
}
