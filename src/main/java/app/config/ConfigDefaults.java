package app.config;

/** In-app defaults of remote config values. */
public final class ConfigDefaults {
    /** start_language_ads_type: 2 shows a native ad on the language screen. */
    public static final long DEFAULT_ADS_TYPE = 2L;

    private ConfigDefaults() {
    }
}
