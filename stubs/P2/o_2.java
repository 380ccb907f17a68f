// Stand-in for Google Mobile Ads' LoadAdError under its obfuscated name (P2.o); b is the message.
package P2;

public class o_2 extends com.google.android.gms.ads.LoadAdError {
    public final String b;

    public o_2(int code, String message, String domain) {
        super(code, message, domain, null, null);
        this.b = message;
    }
}
