// Stand-in for Google Mobile Ads' AppOpenAd under its obfuscated name (R2.b). Every load answers
// "no fill" unless a test called fill() first: then that load gets an ad (kept in last).
package R2;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class b_2 extends appopen.LoadedAppOpenAd {
    public static int fills;
    public static int loads;
    public static b_2 last;

    public b_2(String adUnitId) {
        super(adUnitId);
    }

    /** Test hook: the next load gets an ad. */
    public static void fill() {
        fills++;
    }

    public static void load(Context context, String adUnitId, AdRequest request, a_2 callback) {
        loads++;
        b_2 ad = null;
        if (fills > 0) {
            fills--;
            ad = new b_2(adUnitId);
            last = ad;
        }
        answer(callback, ad);
    }
}
