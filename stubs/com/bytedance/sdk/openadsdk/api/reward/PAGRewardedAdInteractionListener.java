// Stand-in for Pangle's PAGRewardedAdInteractionListener (not served).
package com.bytedance.sdk.openadsdk.api.reward;

/** Told about a rewarded Pangle ad, including whether the reward was earned. */
public interface PAGRewardedAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();

    void onUserEarnedReward(PAGRewardItem rewardItem);

    void onUserEarnedRewardFail(int errorCode, String errorMessage);
}
