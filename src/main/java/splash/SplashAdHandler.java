package splash;

import callback.Callback;

/**
 * Consent before the splash requests ads: gathered once, then asked whether ads may be requested.
 */
public interface SplashAdHandler {
    boolean canRequestAds();

    void gatherConsent(BaseSplashActivity activity, Callback onConsentComplete);
}
