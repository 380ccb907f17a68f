// Stand-in for a WorkManager constraint tracker's log tag (internal, not public).
package constraints;

public final class BatteryLowTags {
    public static final String TAG = "BatteryLowTags";
}
