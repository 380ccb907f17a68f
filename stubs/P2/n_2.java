// Stand-in for Google Mobile Ads' FullScreenContentCallback under its obfuscated name (P2.n):
// a() clicked, b() dismissed, c(error) failed to show, d() shown.
package P2;

public abstract class n_2 {
    public void a() {
    }

    public void b() {
    }

    public void c(a_2 error) {
    }

    public void d() {
    }
}
