// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served here).
// No server is reached: a key's value is the one a test or run set with setValue, else the in-app
// default given to setDefaultsAsync, else the static value ("", 0, false), as in the real SDK.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    /** The "server's" values, set by a test or a run. */
    private static final Map<String, String> remoteValues = new ConcurrentHashMap<>();

    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public static FirebaseRemoteConfig getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    /** Test and run hook: the value the remote config serves for key (null removes it). */
    public static void setValue(String key, Object value) {
        if (value == null) {
            remoteValues.remove(key);
        } else {
            remoteValues.put(key, String.valueOf(value));
        }
    }

    /** Test and run hook: no remote values any more. */
    public static void clearValues() {
        remoteValues.clear();
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            if (e.getValue() != null) defaults.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** The values are served at once, so there is nothing to fetch; true when any is set. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(!remoteValues.isEmpty());
    }

    private String value(String key) {
        String v = remoteValues.get(key);
        return v != null ? v : defaults.get(key);
    }

    public String getString(String key) {
        String v = value(key);
        return v != null ? v : "";
    }

    public long getLong(String key) {
        String v = value(key);
        try {
            return v != null ? Long.parseLong(v.trim()) : 0L;
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getDouble(String key) {
        String v = value(key);
        try {
            return v != null ? Double.parseDouble(v.trim()) : 0.0;
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public boolean getBoolean(String key) {
        String v = value(key);
        if (v == null) return false;
        switch (v.trim().toLowerCase()) {
            case "1": case "true": case "t": case "yes": case "y": case "on":
                return true;
            default:
                return false;
        }
    }
}
