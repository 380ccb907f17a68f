package actions;

import ads.resume.ResumeAdsManager;

/**
 * The resume ad was clicked (variant 12): logged, and the return from the ad's page shows no
 * second resume ad.
 */
public final class AdEventAction implements Runnable {
    public final ResumeAdsManager manager;
    public final String adFormat;
    public final String adUnitId;
    public final int variant;

    public AdEventAction(ResumeAdsManager manager, String adFormat, String adUnitId, int variant) {
        this.manager = manager;
        this.adFormat = adFormat;
        this.adUnitId = adUnitId;
        this.variant = variant;
    }

    @Override
    public final void run() {
        manager.trackAdEvent("ad_click", adFormat, adUnitId, 0.0d, "");
        manager.markSkipNextForeground();
    }
}
