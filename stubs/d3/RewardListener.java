// Stand-in for Google Mobile Ads' rewarded mediation callback (not served).
package d3;

/** The mediation callbacks of a rewarded ad, with the reward earned. */
public interface RewardListener extends AdListener {
    void onUserEarnedReward(Object reward);
}
