// Stand-in for Pangle's PAGInterstitialAdInteractionListener (not served).
package com.bytedance.sdk.openadsdk.api.interstitial;

/** Told when a Pangle ad shows, is clicked or is closed. */
public interface PAGInterstitialAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
