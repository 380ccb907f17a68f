// Stand-in for Firebase Analytics' logged event record under its obfuscated name (C3.w): name,
// parameters, origin and time.
package C3;

public class w_2 {
    public final String a;
    public final u_2 b;
    public final String c;
    public final long d;

    public w_2(String name, u_2 params, String origin, long timestamp) {
        this.a = name;
        this.b = params;
        this.c = origin;
        this.d = timestamp;
    }
}
