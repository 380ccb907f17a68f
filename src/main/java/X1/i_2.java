package X1;

import app.timing.Task;
import app.timing.c_2;
import app.timing.f_2;

import java.util.logging.Level;

/** Logs task runs at FINE level. */
public final class i_2 {
    private i_2() {
    }

    public static void a(Task task, c_2 queue, String message) {
        f_2.h.o().log(Level.FINE, queue + " " + message + ": " + task.name);
    }

    /** A duration in nanoseconds, in the unit that suits it, e.g. "  12 ms". */
    public static String e(long nanos) {
        String text;
        if (nanos <= -999_500_000L) {
            text = ((nanos - 500_000_000L) / 1_000_000_000L) + " s ";
        } else if (nanos <= -999_500L) {
            text = ((nanos - 500_000L) / 1_000_000L) + " ms";
        } else if (nanos <= 0L) {
            text = ((nanos - 500L) / 1_000L) + " µs";
        } else if (nanos < 999_500L) {
            text = ((nanos + 500L) / 1_000L) + " µs";
        } else if (nanos < 999_500_000L) {
            text = ((nanos + 500_000L) / 1_000_000L) + " ms";
        } else {
            text = ((nanos + 500_000_000L) / 1_000_000_000L) + " s ";
        }
        return String.format("%6s", text);
    }
}
