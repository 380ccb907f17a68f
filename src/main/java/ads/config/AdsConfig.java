package ads.config;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * Start of the ad SDK, once per process. firebaseFailed tells whether Firebase (and so remote
 * config) could not be set up; ads still start with the in-app defaults then.
 */
public final class AdsConfig {
    private static final AdsConfig INSTANCE = new AdsConfig();

    public Context context;
    public boolean firebaseFailed;
    public boolean enabled;

    public static AdsConfig getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean firebaseFailed) {
        this.context = context.getApplicationContext();
        this.firebaseFailed = firebaseFailed;
        MobileAds.initialize(this.context);
        this.enabled = true;
    }
}
