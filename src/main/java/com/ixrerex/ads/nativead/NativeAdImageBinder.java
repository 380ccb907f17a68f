/*
 * Fills either an icon ImageView or a price TextView from a NativeAd and hides the view when the
 * ad lacks that asset. For the icon it uses a ready drawable first, then loads the icon URI with
 * Glide, and otherwise hides the view; the options decide between INVISIBLE and GONE.
 */
package com.ixrerex.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.nativead.NativeAd;

import adconfig.NativeOptions;

import java.util.function.Consumer;

/**
 * Consumer gán icon và price của NativeAd. Kind: 0=icon, còn lại=price.
 */
public final class NativeAdImageBinder implements Consumer<Object> {
    public final int kind;
    public final NativeAd nativeAd;
    public final NativeOptions options;

    public NativeAdImageBinder(NativeAd nativeAd, NativeOptions options, int kind) {
        this.kind = kind;
        this.nativeAd = nativeAd;
        this.options = options;
    }
    /**
     * The argument is cast to the view type its kind expects, so a mismatched view raises
     * ClassCastException.
     */
    @Override public void accept(Object o) {
        int kind = this.kind;
        NativeAd nativeAd = this.nativeAd;
        NativeOptions options = this.options;
        switch (kind) {
            case 0:
                ImageView iv = (ImageView) o;
                NativeAd.Image icon = nativeAd.getIcon();
                // Whether a hidden icon is INVISIBLE or GONE is decided by NativeSlotOptions.keepsIconSpace(options).
                if (icon == null) {
                    iv.setVisibility(NativeSlotOptions.keepsIconSpace(options) ? View.INVISIBLE : View.GONE);
                    return;
                }
                // A drawable already on the image is used directly, so Glide is involved only when
                // just a URI is present.
                if (icon.getDrawable() != null) {
                    iv.setImageDrawable(nativeAd.getIcon().getDrawable());
                    iv.setVisibility(View.VISIBLE);
                    return;
                }
                if (icon.getUri() != null) {
                    try {
                        RequestManager requestManager = Glide.with(iv);
                        Uri uri = icon.getUri();
                        requestManager.as(Drawable.class).load(uri).into(iv);
                        iv.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        // If the Glide setup throws, the icon is hidden the same way as a missing
                        // icon.
                        Log.w("NativeHelper", "populateUnifiedNativeAdView: ", e);
                        iv.setVisibility(NativeSlotOptions.keepsIconSpace(options) ? View.INVISIBLE : View.GONE);
                    }
                    return;
                }
                // An icon with neither a drawable nor a URI is hidden the same way as a null icon.
                iv.setVisibility(NativeSlotOptions.keepsIconSpace(options) ? View.INVISIBLE : View.GONE);
                break;
            default:
                TextView v = (TextView) o;
                if (nativeAd.getPrice() == null) {
                    // Price visibility follows options.sizeType. Ordinals 6 and 7 collapse the
                    // view with GONE; every other size keeps its space with INVISIBLE.
                    int i = options.sizeType.ordinal();
                    v.setVisibility((i == 6 || i == 7) ? View.GONE : View.INVISIBLE);
                } else {
                    v.setVisibility(View.VISIBLE);
                    v.setText(nativeAd.getPrice());
                }
                break;
        }
    }
}
