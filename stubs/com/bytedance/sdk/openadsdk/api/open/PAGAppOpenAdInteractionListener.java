// Stand-in for Pangle's PAGAppOpenAdInteractionListener (not served).
package com.bytedance.sdk.openadsdk.api.open;

/** Told when a Pangle ad shows, is clicked or is closed. */
public interface PAGAppOpenAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
