// Stand-in for Google Mobile Ads' AdError under its obfuscated name (P2.a), as the app's code names it.
package P2;

public class a_2 extends com.google.android.gms.ads.AdError {
    public a_2(int code, String message, String domain) {
        super(code, message, domain);
    }
}
