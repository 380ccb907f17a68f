/*
 * Fills every handler slot with answers that need no ads: requests are allowed, consent completes
 * at once, and a banner request reports false.
 */
package noop;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import app.banner.BannerAdsManager;
import callback.Callback;
import callback.ShowCallback;
import exitad.ExitAdHandler;
import nativeads.NativeAdHandler;
import splash.BaseSplashActivity;
import splash.SplashAdHandler;

/**
 * Empty slot of the registry: no banner, no native, no consent form (ads may be requested, and a
 * consent request completes at once).
 */
public final class NoOpAdHandler extends ExitAdHandler implements SplashAdHandler, BannerAdsManager, NativeAdHandler {
    @Override
    public boolean canRequestAds() {
        return true;
    }

    @Override
    public void gatherConsent(BaseSplashActivity activity, Callback onConsentComplete) {
        // Runs synchronously, so the caller's next step happens before gatherConsent returns.
        onConsentComplete.onComplete();
    }

    @Override
    public void init(Context context, String adUnitId, String configKey) {
    }

    @Override
    public void loadBanner(Activity activity, FrameLayout container, String placement, ShowCallback listener) {
        // The listener may be null; otherwise it hears false at once, since no banner is ever
        // loaded here.
        if (listener != null) {
            listener.onResult(false);
        }
    }

    @Override
    public void loadBottomBanner(Activity activity, FrameLayout container, String placement, String adUnitId) {
    }

    @Override
    public void clearAds(FrameLayout container) {
    }
}
