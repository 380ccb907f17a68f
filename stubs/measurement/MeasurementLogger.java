// Stand-in for the measurement SDK's logger (not served): two levels that write to Logcat.
package measurement;

import android.util.Log;

public class MeasurementLogger {
    public final Level warnings = new Level(Log.WARN);
    public final Level verbose = new Level(Log.VERBOSE);

    public static final class Level {
        public final int priority;

        public Level(int priority) {
            this.priority = priority;
        }

        public void info(String message) {
            Log.println(priority, "Measurement", message);
        }
    }
}
