/*
 * Writes task lines to the task runner's logger and formats nanosecond durations for them,
 * rounding to the nearest unit.
 */
package app.timing;

import java.util.logging.Level;

/** Logs task runs at FINE level. */
public final class TaskLogger {
    private TaskLogger() {
    }

    public static void log(Task task, TaskQueue queue, String message) {
        TaskRunner.logs.logger().log(Level.FINE, queue + " " + message + ": " + task.name);
    }

    /** A duration in nanoseconds, in the unit that suits it, e.g. "  12 ms". */
    public static String formatDuration(long nanos) {
        // Each threshold sits at 999.5 of a unit, so a value that would round to 1000 moves up a
        // unit: 999_600 ns gives (999_600 + 500_000) / 1_000_000 = 1 ms.
        String text;
        if (nanos <= -999_500_000L) {
            // Negative values subtract half a unit because integer division truncates toward zero:
            // -1_600_000 ns gives -2_100_000 / 1_000_000 = -2 ms.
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
        // Right-aligns in six characters; the trailing space after s keeps seconds the same width
        // as ms and µs.
        return String.format("%6s", text);
    }
}
