/*
 * Reads typed settings from Firebase Remote Config, letting an override map win whenever
 * DebugSettings is enabled and holds the key. getInstance builds the lazy singleton with an empty
 * override map, and init binds the Firebase instance and starts a fetch. Every read goes through
 * config(), which pushes the in-app defaults first. Every getter swallows exceptions and falls
 * back, so a read before init, while remoteConfig is still null, returns the fallback instead of
 * throwing.
 */
package app.ads2;

import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import debug.DebugSettings;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfigHelper {
    public FirebaseRemoteConfig remoteConfig;
    public static volatile RemoteConfigHelper instance;

    // values that replace the remote ones while debug settings are enabled
    public Map overrides;
    // the in-app defaults (ControlCenterApplication sets them): Remote Config serves them for keys
    // without a remote value
    public Map defaults;
    private Map defaultsGiven;

    /**
     * Compares by reference, so a new defaults map is pushed once, while changes made inside an
     * already pushed map are not sent again.
     */
    private FirebaseRemoteConfig config() {
        if (defaults != null && defaults != defaultsGiven) {
            remoteConfig.setDefaultsAsync(defaults);
            defaultsGiven = defaults;
        }
        return remoteConfig;
    }

    public final String getString(String str) {
        try {
            return !DebugSettings.getInstance().enabled || !this.overrides.containsKey(str) ? config().getString(str) : (String) this.overrides.get(str);
        } catch (Exception e) {
            return "";
        }
    }

    public final void init(FirebaseApp firebaseApp, long j) {
        try {
            this.remoteConfig = FirebaseRemoteConfig.getInstance(firebaseApp);
            // The interval arrives in milliseconds and is set in seconds, e.g. 3600000 becomes
            // 3600. fetchAndActivate is not awaited, so reads before it finishes see previously
            // activated values or defaults.
            this.remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(j / 1000).build());
            this.remoteConfig.fetchAndActivate();
        } catch (Exception e) {
            Log.i("AppConfig", "init: ", e);
        }
    }

    public static synchronized RemoteConfigHelper getInstance() {
        if (instance == null) {
            RemoteConfigHelper remoteConfigHelper = new RemoteConfigHelper();
            remoteConfigHelper.overrides = new HashMap();
            instance = remoteConfigHelper;
        }
        return instance;
    }

    public final long getLong(long j, String str) {
        try {
            if (DebugSettings.getInstance().enabled && this.overrides.containsKey(str)) {
                // An override of the wrong boxed type throws ClassCastException, caught below, so
                // j is returned unchanged.
                return ((Long) this.overrides.getOrDefault(str, Long.valueOf(j))).longValue();
            }
            long j2 = config().getLong(str);
            // Remote Config reports 0 for a key with no value, so 0 counts as missing: a remote 0
            // with j = 30 returns 30.
            if (j2 != 0) {
                j = j2;
            }
        } catch (Exception e) {
        }
        return j;
    }

    public final float getFloat(String str, float f) {
        try {
            if (DebugSettings.getInstance().enabled && this.overrides.containsKey(str)) {
                return ((Float) this.overrides.getOrDefault(str, Float.valueOf(f))).floatValue();
            }
            double d = config().getDouble(str);
            if (d != 0.0d) {
                f = (float) d;
            }
        } catch (Exception e) {
        }
        return f;
    }

    public final String getStringOrDefault(String str, String str2) {
        try {
            if (DebugSettings.getInstance().enabled && this.overrides.containsKey(str)) {
                return (String) this.overrides.getOrDefault(str, str2);
            }
            String string = config().getString(str);
            // An empty remote string counts as missing and keeps str2.
            if (!"".equals(string)) {
                str2 = string;
            }
        } catch (Exception e) {
        }
        return str2;
    }

    public final boolean getBoolean(String str) {
        try {
            return (!DebugSettings.getInstance().enabled || !this.overrides.containsKey(str)) ? config().getBoolean(str) : ((Boolean) this.overrides.get(str)).booleanValue();
        } catch (Exception e) {
            return false;
        }
    }
}
