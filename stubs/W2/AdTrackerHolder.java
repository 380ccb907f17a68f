// Stand-in for Google Mobile Ads' latency tracker (not served).
package W2;

/** Holds the ads SDK's latency tracker. */
public final class AdTrackerHolder {
    public final Tracker tracker = new Tracker();

    /** Keeps the last duration seen for each event type and label. */
    public static final class Tracker {
        public final java.util.Map<String, Long> durations = new java.util.HashMap<>();

        public void zzd(int eventType, long millis) {
            durations.put(String.valueOf(eventType), millis);
        }

        public void zze(int eventType, long millis, String label) {
            durations.put(eventType + ":" + label, millis);
        }
    }
}
