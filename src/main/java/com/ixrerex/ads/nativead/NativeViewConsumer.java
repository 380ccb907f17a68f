/*
 * Consumer with two actions chosen by kind, both bound to a NativeAdHelper: kind 0 takes a Rect
 * and copies its four sides into the margins of the helper's content frame and loading view, and
 * any other kind takes a NativeAdView and destroys it. Because accept takes Object, a value of the
 * wrong type for the kind fails with ClassCastException.
 */
package com.ixrerex.ads.nativead;

import android.graphics.Rect;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAdView;

import logging.AdLogger;

import java.util.function.Consumer;

public final class NativeViewConsumer implements Consumer {
    public final int kind;
    public final NativeAdHelper helper;

    public NativeViewConsumer(NativeAdHelper nativeAdHelper, int i) {
        this.kind = i;
        this.helper = nativeAdHelper;
    }

    @Override
    public final void accept(Object objectRect) {
        int i = this.kind;
        final NativeAdHelper helper = this.helper;
        switch (i) {
            case 0:
                Rect rect = (Rect) objectRect;
                helper.getClass();
                AdLogger.log("NativeHelper", "applyConfig: paddings " + rect);
                // Margins change only when the view's params support them, and the params are
                // edited in place without setLayoutParams, so the change shows at the view's next
                // layout; e.g. Rect(8, 4, 8, 12) gives left 8, top 4, right 8, bottom 12.
                if (helper.contentFrame.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) helper.contentFrame.getLayoutParams();
                    marginParams.topMargin = rect.top;
                    marginParams.bottomMargin = rect.bottom;
                    marginParams.leftMargin = rect.left;
                    marginParams.rightMargin = rect.right;
                }
                if (helper.loadingView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) helper.loadingView.getLayoutParams();
                    marginParams.topMargin = rect.top;
                    marginParams.bottomMargin = rect.bottom;
                    marginParams.leftMargin = rect.left;
                    marginParams.rightMargin = rect.right;
                }
                return;
            default:
                NativeAdView nativeAdView = (NativeAdView) objectRect;
                // Only the log line depends on the debug flag; destroy runs either way.
                if (helper.debug) {
                    Log.d("NativeHelper", "clearAdsView: destroy native ad view");
                }
                nativeAdView.destroy();
        }
    }
}
