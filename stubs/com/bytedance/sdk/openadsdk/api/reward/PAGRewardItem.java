// Stand-in for Pangle's PAGRewardItem (not served).
package com.bytedance.sdk.openadsdk.api.reward;

/** What a rewarded Pangle ad gives: an amount of a named reward. */
public class PAGRewardItem {
    private final int rewardAmount;
    private final String rewardName;

    public PAGRewardItem(int rewardAmount, String rewardName) {
        this.rewardAmount = rewardAmount;
        this.rewardName = rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }
}
