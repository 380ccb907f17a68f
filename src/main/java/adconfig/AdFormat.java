package adconfig;

/** The ad formats the app loads. */
public enum AdFormat {
    NATIVE, BANNER, INTERSTITIAL, APP_OPEN
}
