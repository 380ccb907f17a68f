// Stand-in for the Meta mediation adapter's rewarded ad (FacebookRewardedAd): one mediated
// rewarded load, shown with the experience type that getAdExperienceType gives.
package ads;

import com.facebook.ads.AdExperienceType;

import adfactory.AdFactory;
import mediation.InflateFrameJob;
import mediation.TouchListener;

public class RewardedAdAdapter {
    public final InflateFrameJob configuration;
    public final TouchListener loadCallback;
    public final AdFactory factory;

    public RewardedAdAdapter(InflateFrameJob configuration, TouchListener loadCallback, AdFactory factory) {
        this.configuration = configuration;
        this.loadCallback = loadCallback;
        this.factory = factory;
    }

    public AdExperienceType getAdExperienceType() {
        return AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED;
    }
}
