// Stand-in for Google Mobile Ads' BaseAdView (no ad network here). Each loadAd answers with exactly
// one callback on the main thread: "no fill" by default; while a test has called AdView.fillBanners
// it shows a plain banner, then reports loaded and the impression.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import adclient.AdViewCore;

public class BaseAdView extends FrameLayout {
    static String bannerText;
    public final AdViewCore core = new AdViewCore();
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener paidListener;
    private ResponseInfo responseInfo;
    private boolean destroyed;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) { adSize = size; }
    public AdSize getAdSize() { return adSize; }
    public void setAdUnitId(String id) { adUnitId = id; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdListener(AdListener listener) { adListener = listener; }
    public AdListener getAdListener() { return adListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { paidListener = listener; }

    /** Null until a load has filled. */
    public ResponseInfo getResponseInfo() { return responseInfo; }

    public boolean isDestroyed() { return destroyed; }

    /**
     * The request is ignored; the reply uses the banner text as it stood at this call, and a
     * destroyed view hears nothing.
     */
    public void loadAd(AdRequest request) {
        String text = bannerText;
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (destroyed) {
                return;
            }
            if (text == null) {
                if (listener != null) {
                    listener.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads", null, null));
                }
                return;
            }
            responseInfo = new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter", adUnitId + ":" + hashCode());
            removeAllViews();
            TextView banner = new TextView(getContext());
            banner.setText(text);
            banner.setGravity(Gravity.CENTER);
            addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT,
                    adSize == null ? LayoutParams.WRAP_CONTENT : adSize.getHeightInPixels(getContext())));
            if (listener != null) {
                listener.onAdLoaded();
                // The impression is reported right after loading, unlike Google Mobile Ads, which
                // waits until the banner is on screen.
                listener.onAdImpression();
            }
        });
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
        paidListener = null;
        removeAllViews();
    }
}
