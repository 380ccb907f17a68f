// Stand-in for Pangle's BiddingTokenCallback (not served).
package com.bytedance.sdk.openadsdk.api.init;

/** Gets Pangle's bidding token. */
public interface BiddingTokenCallback {
    void onBiddingTokenCollected(String token);
}
