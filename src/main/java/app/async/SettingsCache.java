package app.async;

/** The settings that were read from a PreferenceStore. */
public final class SettingsCache {
    public final PreferenceStore store;

    public SettingsCache(PreferenceStore store) {
        this.store = store;
    }
}
