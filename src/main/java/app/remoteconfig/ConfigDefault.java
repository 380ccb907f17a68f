package app.remoteconfig;

/** One in-app default of a remote config key. */
public final class ConfigDefault {
    public final String key;
    public final Object value;

    public ConfigDefault(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
