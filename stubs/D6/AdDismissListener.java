// Stand-in for the Pangle mediation adapter's error helper (not served).
package D6;

/** Builds the errors of the Pangle mediation adapter. */
public final class AdDismissListener {
    private AdDismissListener() {
    }

    public static P2.a_2 createError(int code, String message) {
        return new P2.a_2(code, message, "com.google.ads.mediation.pangle");
    }
}
