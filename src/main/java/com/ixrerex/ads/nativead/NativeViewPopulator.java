/*
 * Runs one of five native ad view steps chosen by kind. first, second and third hold that kind's
 * arguments, and the accepted object is the target. Kind 0 styles a NativeAdView through
 * NativeAdHelper.applyStyle. Kind 1 feeds a MediaView by creating a kind 3 populator for the ad's
 * media content, and kind 3 sets that content and applies the configured side margin. Kind 2 hands
 * the card view to a ViewCollector, and any other kind loads an image URL into an ImageView with
 * Glide.
 */
package com.ixrerex.ads.nativead;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import adconfig.MediaOrientation;
import adconfig.NativeAdSizeType;
import adconfig.NativeOptions;
import com.google.android.gms.ads.MediaContent;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

/** Consumer dùng khi gắn native ad vào view; kind chọn thao tác. */
public final class NativeViewPopulator implements Consumer<Object> {
    public final int kind;
    /**
     * The meaning of first, second and third changes with kind. For kind 3 they are the MediaView,
     * the NativeOptions and the view holder, and the accepted object is the MediaContent.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public NativeViewPopulator(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    @Override public void accept(Object o) {
        int kind = this.kind;
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        switch (kind) {
            case 0:
                ((NativeAdHelper) first).applyStyle(new NativeAdViewHolder((NativeAdView) o),
                        (NativeOptions) second, (MediaOrientation) third);
                break;
            case 1:
                NativeAd ad = (NativeAd) first;
                NativeOptions options = (NativeOptions) second;
                NativeAdViewHolder holder = (NativeAdViewHolder) third;
                MediaView mediaView = (MediaView) o;
                // Nothing happens when the ad has no media content. Otherwise the same MediaView,
                // options and holder go to a kind 3 populator, which receives the content.
                Optional.ofNullable(ad.getMediaContent()).ifPresent(
                        new NativeViewPopulator(mediaView, options, holder, 3));
                break;
            case 2:
                NativeAdSizeType sizeType = (NativeAdSizeType) first;
                NativeAdViewHolder h2 = (NativeAdViewHolder) second;
                List zoomObjects = (List) third;
                ImageView media = (ImageView) o;
                // The card view, if present, is handed to ViewCollector with zoomObjects only when
                // the media image is GONE and the size type is LARGE_NEW.
                if (media.getVisibility() == View.GONE && sizeType == NativeAdSizeType.LARGE_NEW) {
                    h2.getCardView().ifPresent(new ViewCollector(0, zoomObjects));
                }
                break;
            case 3:
                MediaView targetView = (MediaView) first;
                NativeOptions opt = (NativeOptions) second;
                NativeAdViewHolder h3 = (NativeAdViewHolder) third;
                targetView.setMediaContent((MediaContent) o);
                if (opt.mediaMarginEnabled && opt.mediaMargin > 0) {
                    ViewGroup.LayoutParams lp = targetView.getLayoutParams();
                    if (lp instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lp;
                        // Áp margin cấu hình khi một bên đang nhỏ hơn
                        if (opt.mediaMargin > params.leftMargin || opt.mediaMargin > params.rightMargin) {
                            params.leftMargin = opt.mediaMargin;
                            params.rightMargin = opt.mediaMargin;
                        }
                    }
                    // The icon is styled with NativeStyleApplier code 6 whenever the margin is
                    // enabled and positive, even when the layout params carry no margins.
                    h3.getIconView().ifPresent(new NativeStyleApplier(opt, 6));
                }
                break;
            default:
                NativeAdHelper adHelper = (NativeAdHelper) first;
                String imageUrl = (String) second;
                Integer fallbackDrawable = (Integer) third;
                ImageView ivIcon = (ImageView) o;
                try {
                    // With a URL and a helper context, Glide loads the URL and uses
                    // fallbackDrawable as the error image. If either is null, the fallback
                    // resource is set directly, and with no fallback the view is left as it is.
                    // Exceptions are only logged at debug level.
                    if (imageUrl != null && adHelper.context != null) {
                        RequestBuilder request = Glide.with(adHelper.context).load(imageUrl);
                        if (fallbackDrawable != null) {
                            request = (RequestBuilder) request.error(fallbackDrawable);
                        }
                        request.into(ivIcon);
                    } else if (fallbackDrawable != null) {
                        ivIcon.setImageResource(fallbackDrawable);
                    }
                } catch (Exception e) {
                    Log.d("NativeHelper", "populateProAdView: ", e);
                }
                break;
        }
    }
}
