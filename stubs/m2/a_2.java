// Stand-in for the Facebook SDK's crash shield under its obfuscated name (not served): hands on to
// CrashGuard.
package m2;

public final class a_2 {
    private a_2() {
    }

    /** Whether calls on this object are switched off after a crash. */
    public static boolean b(Object o) {
        return CrashGuard.isCrashing(o);
    }

    /** Takes an error that a guarded call threw. */
    public static void a(Object o, Throwable error) {
        CrashGuard.handleThrowable(o, error);
    }
}
