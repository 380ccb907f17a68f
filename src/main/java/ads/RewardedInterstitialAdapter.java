/*
 * Reuses all RewardedAdAdapter behavior and only reports the rewarded-interstitial experience type
 * to the ad SDK; the constructor passes its three collaborators to the superclass unchanged.
 */
package ads;

import com.facebook.ads.AdExperienceType;

import adfactory.AdFactory;
import mediation.InflateFrameJob;
import mediation.TouchListener;

public final class RewardedInterstitialAdapter extends RewardedAdAdapter {
    @Override
    public final AdExperienceType getAdExperienceType() {
        return AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL;
    }

    public RewardedInterstitialAdapter(InflateFrameJob inflateFrameJob, TouchListener touchListener, AdFactory adFactory) {
        super(inflateFrameJob, touchListener, adFactory);
    }
}
