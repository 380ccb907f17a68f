// Stand-in for the Facebook SDK's crash shield (not served).
package m2;

import android.util.Log;

/** Switches off SDK code that crashed: nothing is switched off here, and errors are logged. */
public final class CrashGuard {
    private CrashGuard() {
    }

    public static boolean isCrashing(Object o) {
        return false;
    }

    public static void handleThrowable(Object o, Throwable error) {
        Log.w("CrashGuard", "guarded call failed in " + o, error);
    }
}
