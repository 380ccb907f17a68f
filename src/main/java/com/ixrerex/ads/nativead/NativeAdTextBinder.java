/*
 * Writes one text asset of a NativeAd into a TextView, chosen by kind: 0 is the headline, 1 the
 * advertiser, 2 the call to action, and anything else the store.
 */
package com.ixrerex.ads.nativead;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.function.Consumer;

/** Consumer gán headline/advertiser/call-to-action/store của NativeAd vào TextView. */
public final class NativeAdTextBinder implements Consumer<Object> {
    public final int kind;
    public final NativeAd nativeAd;

    public NativeAdTextBinder(NativeAd nativeAd, int kind) {
        this.kind = kind;
        this.nativeAd = nativeAd;
    }
    @Override public void accept(Object o) {
        int kind = this.kind;
        NativeAd nativeAd = this.nativeAd;
        TextView v = (TextView) o;
        switch (kind) {
            case 0:
                // The headline is set even when it is null, and the view's visibility is left as
                // it is.
                v.setText(nativeAd.getHeadline());
                break;
            case 1:
                // A missing optional asset makes the view INVISIBLE rather than GONE, so the
                // layout keeps its space. A present asset sets the view VISIBLE again, which
                // undoes an earlier INVISIBLE.
                if (nativeAd.getAdvertiser() == null) {
                    v.setVisibility(View.INVISIBLE);
                } else {
                    v.setText(nativeAd.getAdvertiser());
                    v.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (nativeAd.getCallToAction() == null) {
                    v.setVisibility(View.INVISIBLE);
                } else {
                    v.setVisibility(View.VISIBLE);
                    v.setText(nativeAd.getCallToAction());
                }
                break;
            default:
                if (nativeAd.getStore() == null) {
                    v.setVisibility(View.INVISIBLE);
                } else {
                    v.setVisibility(View.VISIBLE);
                    v.setText(nativeAd.getStore());
                }
                break;
        }
    }
}
