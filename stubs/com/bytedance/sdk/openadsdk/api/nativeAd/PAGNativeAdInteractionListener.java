// Stand-in for Pangle's PAGNativeAdInteractionListener (not served).
package com.bytedance.sdk.openadsdk.api.nativeAd;

/** Told when a Pangle ad shows, is clicked or is closed. */
public interface PAGNativeAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
