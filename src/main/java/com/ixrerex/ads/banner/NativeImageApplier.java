/*
 * Loads into one ImageView the image from a SizedImage list whose height-to-width ratio is closest
 * to a target ratio. Code 0 serves the banner fallback and logs through AdLogger. Any other code
 * serves NativeAdHelper, logs only in debug mode and applies its image placeholder when one is
 * set.
 */
package com.ixrerex.ads.banner;

import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixrerex.ads.nativead.NativeAdHelper;

import logging.AdLogger;

import model.SizedImage;

import java.util.List;
import java.util.function.Consumer;

public final class NativeImageApplier implements Consumer {
    public final int type;
    public final Object owner;
    public final float ratio;
    public final ImageView imageView;

    public NativeImageApplier(Object obj, float f, ImageView imageView, int i) {
        this.type = i;
        this.owner = obj;
        this.ratio = f;
        this.imageView = imageView;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int type = this.type;
        ImageView imageView = this.imageView;
        float ratio = this.ratio;
        Object owner = this.owner;
        // Starts at the largest float, so the first finite difference always becomes the minimum.
        float minDiff = Float.MAX_VALUE;
        switch (type) {
            case 0:
                BannerAdsManagerImpl bannerAdsManagerImpl = (BannerAdsManagerImpl) owner;
                List list = (List) obj;
                bannerAdsManagerImpl.getClass();
                for (SizedImage image : (List<SizedImage>) list) {
                    // With target 0.15625, an image 600 wide and 100 high (0.1667, diff about
                    // 0.0104) beats one 300 wide and 250 high (0.833, diff about 0.677), so 0.0104
                    // becomes the minimum.
                    float diff = Math.abs(ratio - (float) image.getHeight() / image.getWidth());
                    AdLogger.log("BannerAdsManagerImpl", "applyNative: " + minDiff + " " + diff);
                    if (diff < minDiff) {
                        minDiff = diff;
                    }
                }
                // The second pass recomputes the same float expression and loads the first image
                // whose difference equals the minimum, so a tie goes to the earlier entry; an
                // empty list loads nothing, and an image with zero width gives an infinite or NaN
                // difference and is never chosen.
                for (SizedImage image : (List<SizedImage>) list) {
                    if (Math.abs(ratio - (float) image.getHeight() / image.getWidth()) == minDiff) {
                        Glide.with(imageView).load(image.getUrl()).into(imageView);
                        break;
                    }
                }
                break;
            default:
                NativeAdHelper nativeAdHelper = (NativeAdHelper) owner;
                List list2 = (List) obj;
                nativeAdHelper.getClass();
                for (SizedImage image : (List<SizedImage>) list2) {
                    float diff = Math.abs(ratio - (float) image.getHeight() / image.getWidth());
                    if (nativeAdHelper.debug) {
                        Log.d("NativeHelper", "applyNative: " + minDiff + " " + diff);
                    }
                    if (diff < minDiff) {
                        minDiff = diff;
                    }
                }
                for (SizedImage image : (List<SizedImage>) list2) {
                    if (Math.abs(ratio - (float) image.getHeight() / image.getWidth()) == minDiff) {
                        RequestBuilder request = Glide.with(imageView).load(image.getUrl());
                        int placeholder = nativeAdHelper.options.imagePlaceholder;
                        // A placeholder id of zero means none is set, so the request goes on
                        // without one.
                        if (placeholder != 0) {
                            request = (RequestBuilder) request.placeholder(placeholder);
                        }
                        request.into(imageView);
                        break;
                    }
                }
                break;
        }
    }
}
