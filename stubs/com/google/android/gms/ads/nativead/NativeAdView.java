// Stand-in for Google Mobile Ads' NativeAdView: a FrameLayout that knows which child shows which
// asset of the ad bound to it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View headlineView, bodyView, callToActionView, iconView, priceView, starRatingView, storeView, advertiserView;
    private MediaView mediaView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) { headlineView = view; }
    public void setBodyView(View view) { bodyView = view; }
    public void setCallToActionView(View view) { callToActionView = view; }
    public void setIconView(View view) { iconView = view; }
    public void setPriceView(View view) { priceView = view; }
    public void setStarRatingView(View view) { starRatingView = view; }
    public void setStoreView(View view) { storeView = view; }
    public void setAdvertiserView(View view) { advertiserView = view; }
    public void setMediaView(MediaView view) { mediaView = view; }

    public View getHeadlineView() { return headlineView; }
    public View getBodyView() { return bodyView; }
    public View getCallToActionView() { return callToActionView; }
    public View getStarRatingView() { return starRatingView; }
    public MediaView getMediaView() { return mediaView; }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        if (mediaView != null && ad != null) {
            mediaView.setMediaContent(ad.getMediaContent());
        }
        // The impression follows one main-thread turn after binding, visible or not, unlike Google
        // Mobile Ads, which waits for the view to be on screen.
        if (ad instanceof com.google.android.gms.internal.ads.zzbsu) {
            com.google.android.gms.internal.ads.zzbsu shown = (com.google.android.gms.internal.ads.zzbsu) ad;
            post(shown::recordImpression);
        }
    }

    public NativeAd getNativeAd() { return nativeAd; }

    public void destroy() {
        nativeAd = null;
    }
}
