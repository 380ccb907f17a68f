// Stand-in for Google UMP's FormError under its obfuscated name (e4.h): a = the message.
package e4;

public class h_2 {
    public final int code;
    public final String a;

    public h_2(int code, String message) {
        this.code = code;
        this.a = message;
    }
}
