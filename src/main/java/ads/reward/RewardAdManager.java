package ads.reward;

import android.content.Context;

import adcore.AdEntry;

/**
 * The rewarded ad slot, registered only when the app has a reward unit id; it keeps its unit id
 * and remote-config key.
 */
public final class RewardAdManager implements AdEntry {
    public Context context;
    public String adUnitId;
    public String configKey;
    public boolean showing;

    public void setAdConfig(Context context, String adUnitId, String configKey) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.configKey = configKey;
    }

    @Override
    public boolean isShowing() {
        return showing;
    }
}
