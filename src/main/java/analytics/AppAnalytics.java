package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.HashSet;
import java.util.Set;

/**
 * The analytics state of the process: the app's run count (loaded once from "analytic-pref"), the
 * first-event keys already logged, and the switches that silence or detail the event log.
 */
public final class AppAnalytics {
    private static AppAnalytics instance;

    /** -1 until read from the preferences. */
    public int runCount = -1;
    public boolean disabled;
    public boolean verbose;
    public Context context;
    public Set<String> firstEvents;

    private AppAnalytics() {
    }

    public static synchronized AppAnalytics getInstance() {
        if (instance == null) {
            instance = new AppAnalytics();
        }
        return instance;
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("analytic-pref", Context.MODE_PRIVATE);
    }

    /** When the app was first installed, in millis; now when unknown. */
    public static long getInstallTime(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return System.currentTimeMillis();
        }
    }

    /** Records that the event with this key was logged, so later ones are not "first". */
    public void markFirstEvent(Context context, String key) {
        if (firstEvents == null) {
            firstEvents = new HashSet<>(getPrefs(context).getStringSet("first_events", new HashSet<>()));
        }
        if (firstEvents.add(key)) {
            getPrefs(context).edit().putStringSet("first_events", new HashSet<>(firstEvents)).apply();
        }
    }

    /** Stores the run count read or changed in memory. */
    public void flush() {
        if (context != null && runCount >= 0) {
            getPrefs(context).edit().putInt("app_run_count", runCount).apply();
        }
    }
}
