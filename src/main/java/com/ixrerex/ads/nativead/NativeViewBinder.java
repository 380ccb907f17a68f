/*
 * Binds native ad content onto views, with type choosing the job. Type 0 shows a Google NativeAd's
 * star rating and type 3 does the same for NativeAdData. Type 1 collects views that must be
 * rearranged when the image is gone. Type 2 fills a MediaView with a fallback image. Any other
 * type sets a NativeAdData call-to-action label and wires its click. The four Object slots hold
 * different things for each type, and each branch casts them back before use.
 */
package com.ixrerex.ads.nativead;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;

import model.NativeAdData;
import adconfig.MediaOrientation;
import adconfig.NativeAdSizeType;
import adconfig.NativeOptions;
import tasks.ImageLoadTask;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import com.tools.control.center.simplecontrol.ios26.R;
import com.ixrerex.ads.banner.ViewActionConsumer;

public final class NativeViewBinder implements Consumer {

    public final int type;
    /**
     * What the slots hold depends on type; the casts at the top of each branch are the only record
     * of which value goes in which slot.
     */
    public final Object first;
    public final Object third;
    public final Object second;
    public final Object fourth;

    /**
     * Fixes type 2. The options go into third and the image URL into second, matching the casts in
     * that branch.
     */
    public NativeViewBinder(NativeAdHelper parent, NativeOptions nativeOptions,
                            String fallbackImage, Integer fallbackImageDrawable) {
        this.type = 2;
        this.first = parent;
        this.third = nativeOptions;
        this.second = fallbackImage;
        this.fourth = fallbackImageDrawable;
    }

    /**
     * General constructor for types 0, 3 and the default branch; the slots are stored in parameter
     * order.
     */
    public NativeViewBinder(NativeAdHelper first, Object second, Object third, Object fourth, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes type 1. The holder goes into fourth, the list into second and the orientation into
     * third, as that branch reads them.
     */
    public NativeViewBinder(NativeAdSizeType sizeType, NativeAdViewHolder holder,
                            ArrayList list, MediaOrientation orientation) {
        this.type = 1;
        this.first = sizeType;
        this.fourth = holder;
        this.second = list;
        this.third = orientation;
    }

    @Override
    public void accept(Object o) {
        switch (type) {
            case 0: {
                NativeAdHelper helper = (NativeAdHelper) first;
                NativeAd ad = (NativeAd) second;
                NativeOptions options = (NativeOptions) third;
                NativeAdViewHolder holder = (NativeAdViewHolder) fourth;
                View view = (View) o;
                // With no rating, the view is hidden (GONE in auto layout, INVISIBLE otherwise),
                // the rating icon is hidden through NativeStyleApplier type 5, and any text is
                // cleared.
                if (ad.getStarRating() == null) {
                    view.setVisibility(NativeAdHelper.isAutoLayout(options.sizeType) ? View.GONE : View.INVISIBLE);
                    holder.getRatingIconView().ifPresent(new NativeStyleApplier(options, 5));
                    if (view instanceof TextView) {
                        ((TextView) view).setText("");
                    }
                } else {
                    view.setVisibility(View.VISIBLE);
                    holder.getRatingIconView().ifPresent(new ViewActionConsumer(14));
                    if (view instanceof RatingBar) {
                        RatingBar bar = (RatingBar) view;
                        Drawable progressDrawable = bar.getProgressDrawable();
                        // A resource color wins over a direct color. SRC_ATOP tints the stars
                        // while keeping their transparency, and if neither color is set the
                        // drawable keeps its own colors.
                        if (options.ratingColorRes != null) {
                            progressDrawable.setColorFilter(helper.resolveColor(options.ratingColorRes), PorterDuff.Mode.SRC_ATOP);
                        } else if (options.ratingColor != null) {
                            progressDrawable.setColorFilter(options.ratingColor, PorterDuff.Mode.SRC_ATOP);
                        }
                        bar.setRating(ad.getStarRating().floatValue());
                    } else if (view instanceof TextView) {
                        TextView textView = (TextView) view;
                        // Example: a rating of 4.5 is shown as the text "4.5".
                        textView.setText(String.valueOf(ad.getStarRating().floatValue()));
                        Integer textColor;
                        // The resource color takes precedence here too; if both are null, the text
                        // color is left unchanged.
                        if (options.ratingTextColorRes != null) {
                            textColor = helper.resolveColor(options.ratingTextColorRes);
                        } else {
                            textColor = options.ratingTextColor;
                        }
                        if (textColor != null) {
                            textView.setTextColor(textColor);
                        }
                    }
                }
                return;
            }
            case 1: {
                NativeAdSizeType sizeType = (NativeAdSizeType) first;
                NativeAdViewHolder holder = (NativeAdViewHolder) fourth;
                List list = (List) second;
                MediaOrientation orientation = (MediaOrientation) third;
                // Acts only when the image view is GONE, adding to the shared list the views that
                // take its place, according to the size type.
                if (((ImageView) o).getVisibility() == View.GONE) {
                    // This depends on the enum's declaration order, so reordering NativeAdSizeType
                    // changes which views are collected. Ordinals 1 and 9 add the media view, 3
                    // adds the secondary view, 6 adds the media view only for LANDSCAPE or ALL,
                    // and any other ordinal adds nothing.
                    int ordinal = sizeType.ordinal();
                    // ordinals 1 and 9 fall through to the media view below
                    if (ordinal != 1) {
                        if (ordinal == 3) {
                            holder.getSecondaryView().ifPresent(new ViewCollector(2, list));
                            return;
                        }
                        if (ordinal == 6) {
                            if (orientation != MediaOrientation.LANDSCAPE && orientation != MediaOrientation.ALL) {
                                return;
                            }
                            holder.getMediaView().ifPresent(new ViewCollector(3, list));
                            return;
                        }
                        if (ordinal != 9) {
                            return;
                        }
                    }
                    holder.getMediaView().ifPresent(new ViewCollector(1, list));
                }
                return;
            }
            case 2: {
                NativeAdHelper parent = (NativeAdHelper) first;
                NativeOptions nativeOptions = (NativeOptions) third;
                String fallbackImage = (String) second;
                Integer fallbackImageDrawable = (Integer) fourth;
                MediaView media = (MediaView) o;
                // Clearing the MediaView first leaves the new center-cropped ImageView as its only
                // child.
                ImageView imageView = new ImageView(parent.context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                media.removeAllViews();
                media.addView(imageView);
                // The margin is used only when enabled and positive, and it follows the same
                // widening rule as NativeStyleApplier type 6.
                if (nativeOptions.mediaMarginEnabled) {
                    int margin = nativeOptions.mediaMarginPx;
                    if (margin > 0) {
                        ViewGroup.LayoutParams lp = media.getLayoutParams();
                        if (lp instanceof ViewGroup.MarginLayoutParams) {
                            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                            if (margin > mlp.leftMargin
                                    || margin > mlp.rightMargin) {
                                mlp.leftMargin = margin;
                                mlp.rightMargin = margin;
                            }
                        }
                    }
                }
                // A URL is loaded on a new thread by ImageLoadTask, which also gets the drawable
                // id. Without a URL or context, the drawable is set at once; with neither, the
                // image stays empty.
                if (fallbackImage != null && parent.context != null) {
                    new Thread(new ImageLoadTask(parent, fallbackImage, imageView, fallbackImageDrawable, 4)).start();
                } else if (fallbackImageDrawable != null) {
                    imageView.setImageResource(fallbackImageDrawable);
                }
                return;
            }
            case 3: {
                NativeAdHelper helper = (NativeAdHelper) first;
                NativeAdData adData = (NativeAdData) second;
                NativeOptions options = (NativeOptions) third;
                NativeAdViewHolder holder = (NativeAdViewHolder) fourth;
                View view = (View) o;
                // Same flow as type 0, but for NativeAdData. The icon is hidden through
                // NativeStyleApplier type 7, the color is resolved through helper.context, and the
                // text view gets the rating's string form with no text color.
                if (adData.getStarRating() == null) {
                    view.setVisibility(NativeAdHelper.isAutoLayout(options.sizeType) ? View.GONE : View.INVISIBLE);
                    holder.getRatingIconView().ifPresent(new NativeStyleApplier(options, 7));
                    if (view instanceof TextView) {
                        ((TextView) view).setText("");
                    }
                } else {
                    view.setVisibility(View.VISIBLE);
                    holder.getRatingIconView().ifPresent(new ViewActionConsumer(16));
                    if (view instanceof RatingBar) {
                        RatingBar bar = (RatingBar) view;
                        Drawable progressDrawable = bar.getProgressDrawable();
                        if (options.ratingColorRes != null) {
                            progressDrawable.setColorFilter(helper.context.getColor(options.ratingColorRes), PorterDuff.Mode.SRC_ATOP);
                        } else if (options.ratingColor != null) {
                            progressDrawable.setColorFilter(options.ratingColor, PorterDuff.Mode.SRC_ATOP);
                        }
                        bar.setRating(adData.getStarRating().floatValue());
                    } else if (view instanceof TextView) {
                        ((TextView) view).setText(String.valueOf(adData.getStarRating()));
                    }
                }
                return;
            }
            default: {
                NativeAdHelper helper = (NativeAdHelper) first;
                NativeAdData adData = (NativeAdData) second;
                Activity activity = (Activity) third;
                String placement = (String) fourth;
                TextView view = (TextView) o;
                // The label is chosen in this order: a package name means "open" if installed and
                // "install" if not; otherwise the ad's own call to action, or "open" when that is
                // null.
                if (adData.getPackageName() != null) {
                    String packageName = adData.getPackageName();
                    Context context = helper.context;
                    boolean installed = true;
                    try {
                        // Only whether the lookup succeeds matters; NameNotFoundException means
                        // the package is not installed.
                        context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
                    } catch (PackageManager.NameNotFoundException e) {
                        installed = false;
                    }
                    // label depends on whether the advertised package is installed
                    view.setText(helper.context.getString(installed ? R.string.native_cta_open : R.string.native_cta_install));
                } else if (adData.getCallToAction() == null) {
                    view.setText(R.string.native_cta_open);
                } else {
                    view.setText(adData.getCallToAction());
                }
                // The click is wired in every case, after the label is set, using "native" as the
                // source and the parent view's context.
                NativeAdHelper.setupClick(activity, view, adData, placement, "native", helper.parent.getContext());
                return;
            }
        }
    }
}
