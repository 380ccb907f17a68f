// Stand-in for Google Mobile Ads' internal native ad class (the one the SDK delivers): holds the
// assets that a test gives through AdLoader.fillWith. No network, no tracking.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class zzbsu extends NativeAd {
    private final String headline, body, callToAction, adUnitId;
    private final List<Image> images = new ArrayList<>();
    private OnPaidEventListener paidListener;
    public boolean destroyed;
    /** The load's listener, told of the first impression (when a NativeAdView shows this ad). */
    public com.google.android.gms.ads.AdListener adListener;
    private boolean impressed;

    public zzbsu(String adUnitId, String headline, String body, String callToAction, Drawable... drawables) {
        this.adUnitId = adUnitId;
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        for (Drawable d : drawables) {
            images.add(new Image() {
                @Override public Drawable getDrawable() { return d; }
                @Override public Uri getUri() { return null; }
            });
        }
    }

    @Override public String getHeadline() { return headline; }
    @Override public String getBody() { return body; }
    @Override public String getCallToAction() { return callToAction; }
    /**
     * Advertiser, store, price and star rating are always null here, whereas Google Mobile Ads
     * fills them when the ad has them.
     */
    @Override public String getAdvertiser() { return null; }
    @Override public String getStore() { return null; }
    @Override public String getPrice() { return null; }
    @Override public Double getStarRating() { return null; }
    /**
     * The icon is just the first image, so it is the same drawable as the main image of
     * getMediaContent.
     */
    @Override public Image getIcon() { return images.isEmpty() ? null : images.get(0); }
    @Override public List<Image> getImages() { return images; }

    @Override
    public MediaContent getMediaContent() {
        Drawable main = images.isEmpty() ? null : images.get(0).getDrawable();
        return new MediaContent() {
            @Override
            public float getAspectRatio() {
                return main == null || main.getIntrinsicHeight() <= 0 ? 0f
                        : (float) main.getIntrinsicWidth() / main.getIntrinsicHeight();
            }
            @Override public Drawable getMainImage() { return main; }
            @Override public boolean hasVideoContent() { return false; }
        };
    }

    @Override
    public ResponseInfo getResponseInfo() {
        return new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter", adUnitId + ":" + hashCode());
    }

    @Override
    public void setOnPaidEventListener(OnPaidEventListener listener) {
        // The listener is kept but never called: no paid event ever fires here.
        paidListener = listener;
    }

    /** The ad was bound to a view on screen: the first time, the load's listener hears of it. */
    public void recordImpression() {
        if (!impressed && !destroyed && adListener != null) {
            impressed = true;
            adListener.onAdImpression();
        }
    }

    @Override
    public void destroy() {
        destroyed = true;
        paidListener = null;
    }
}
