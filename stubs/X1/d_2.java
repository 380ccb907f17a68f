// Stand-in for a Facebook SDK background feature (not served): it holds whether it was started.
package X1;

public final class d_2 {
    public static final d_2 a = new d_2();
    /** Whether the feature was started in this process. */
    public static boolean h;
}
