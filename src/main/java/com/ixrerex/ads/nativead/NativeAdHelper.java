/*
 * Builds and runs a native-ad slot inside a host FrameLayout. The constructor inflates a container
 * that holds a loading frame (shimmering or plain) and a content frame, styles the placeholder,
 * and attaches the container to the parent. applyNative binds a NativeAd into the content frame,
 * either in place or after inflating the ad layout on a background thread, while applyState
 * switches visibility between the loading, content and error presentations. When no ad arrives and
 * error mode 4 is set, applyProAd reads a cross-promotion model from remote config and
 * populateProAdView shows it instead. A session counter, shared by applyNative, destroy and
 * postToHandler, makes queued main-thread work from a superseded load or a destroyed helper do
 * nothing.
 */
package com.ixrerex.ads.nativead;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.ads2.AdRegistry;
import app.ads2.RemoteConfigHelper;
import model.NativeAdData;
import logging.AdLogger;
import adconfig.MarginRule;
import adconfig.MediaOrientation;
import adconfig.NativeAdSizeType;
import adconfig.NativeOptions;
import util.DisplayUtils;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiConsumer;
import com.tools.control.center.simplecontrol.ios26.R;
import com.ixrerex.ads.banner.ViewActionConsumer;

public final class NativeAdHelper {
    /**
     * The ad bound to the content frame. applyNative compares its NativeAd by identity to tell a
     * new ad from a repeat of the same one. It is destroyed when replaced, and set to null when a
     * cross ad is shown or the helper is destroyed.
     */
    public NativeAdsData currentAd;
    /**
     * Set true only by populateProAdView, once a cross ad is on screen, and reset to false
     * whenever a network ad is bound. applyNative reads it to choose between fetching a cross ad
     * and only refreshing the rating view. applyStyle reads it to hide the badge on cross ads.
     */
    public boolean adBound;
    /**
     * Set only by destroy(); nothing in this class reads it back.
     */
    public boolean destroyed;
    /**
     * The state last requested through applyState while a background inflation was running.
     * endInflating or applyAd replays it once inflating is false, and applyState clears it after
     * any state it applies.
     */
    public NativeAdState pendingState;
    public Bitmap bitmap;
    public Uri uri;
    /**
     * Read once at construction and used only to gate verbose Log.d output.
     */
    public final boolean debug = AdRegistry.getInstance().enabled;
    /**
     * Generation counter for posted work. It goes up when a different ad arrives, when a cross-ad
     * fetch starts and on destroy, and postToHandler drops any runnable whose captured value no
     * longer matches.
     */
    public int session;
    /**
     * True from the start of a background inflation until its main-thread completion. While it is
     * true, applyState records the requested state instead of touching views.
     */
    public boolean inflating;
    /**
     * Bound to the main looper, so every completion posted from a worker thread runs on the UI
     * thread.
     */
    public final Handler handler;
    public FrameLayout parent;
    public Context context;
    public NativeOptions options;
    /**
     * Root of the inflated container, added to parent at the end of the constructor. It carries
     * the card or GradientDrawable background and the error-mode visibility.
     */
    public ViewGroup inflatedView;
    /**
     * Holds exactly one ad view at a time; addAdView removes any previous child before adding the
     * next.
     */
    public FrameLayout contentFrame;
    /**
     * Holds the placeholder layout. It is a ShimmerFrameLayout unless a plain container layout was
     * chosen, and its current size also sets the size of image cross ads.
     */
    public FrameLayout loadingView;

    /**
     * Setup runs in a fixed order. The size type may first be swapped for a smaller one, and the
     * container choice, placeholder layout and styling that follow all read the possibly replaced
     * this.options. The parameter options keeps the original values.
     */
    public NativeAdHelper(FrameLayout parent, NativeOptions options, Context context) {
        session = 0;
        this.inflating = false;
        this.handler = new Handler(Looper.getMainLooper());
        this.parent = parent;
        this.context = context;
        this.options = options;
        // Only these size types get a height check; every other type keeps its requested layout
        // unchanged.
        Set<NativeAdSizeType> tallTypes = EnumSet.of(
                NativeAdSizeType.LARGE_NEW,
                NativeAdSizeType.LARGE_AUTO_LAYOUT,
                NativeAdSizeType.CLASSIC_AUTO_LAYOUT,
                NativeAdSizeType.LARGE);
        NativeAdSizeType sizeType = options.sizeType;
        MediaOrientation landscape = MediaOrientation.LANDSCAPE;
        if (tallTypes.contains(sizeType)) {
            // The case number comes from a lookup table indexed by the enum ordinal, so case
            // numbers here are not the ordinals themselves. A null type maps to -1 and falls
            // through to the measuring branch.
            int heightCase = sizeType == null ? -1 : EnumSwitchMapping.WhenMappings[sizeType.ordinal()];
            int estimatedHeightPx;
            switch (heightCase) {
                case 1:
                case 7:
                case 8:
                case 9:
                    // These cases use a fixed dimension resource as the height estimate instead of
                    // inflating anything.
                    estimatedHeightPx = context.getResources().getDimensionPixelSize(R.dimen.native_tall_estimate);
                    break;
                case 10:
                    // This case assumes the layout fills the whole display height, so it is
                    // compared against half the screen below.
                    estimatedHeightPx = context.getResources().getDisplayMetrics().heightPixels;
                    break;
                case 11: {
                    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                    // This case estimates from the collapsible height derived from the display
                    // metrics, the same value addAdView later uses as the collapsed height.
                    estimatedHeightPx = DisplayUtils.getCollapsibleHeight(displayMetrics);
                    break;
                }
                default: {
                    // Measure the real layout to estimate its height
                    View measured = LayoutInflater.from(context)
                            .inflate(getAdLayout(sizeType, landscape, options.alternateLayout), null, false);
                    // measure(0, 0) passes UNSPECIFIED for both axes, so the result is the natural
                    // height of the layout as inflated with landscape media. The throwaway view is
                    // not attached anywhere.
                    measured.measure(0, 0);
                    estimatedHeightPx = measured.getMeasuredHeight();
                    break;
                }
            }
            // The usable height is the screen height minus 120dp. For example, on a 2400px screen
            // at density 3, 120dp is 360px, so maxHeightPx is 2040 and the threshold below is
            // 1020px.
            int maxHeightPx = parent.getContext().getResources().getDisplayMetrics().heightPixels - DisplayUtils.dpToPx(120, context);
            Log.d("NativeHelper", "Check Height: " + estimatedHeightPx + " " + maxHeightPx);

            // Too tall for half of the screen: fall back to the layout without media
            if (estimatedHeightPx > maxHeightPx / 2) {
                // The copy keeps every option except the size type, which becomes MEDIUM_NO_MEDIA.
                // With the numbers above, an estimate of 1100px exceeds 1020px and takes this
                // fallback, while 900px keeps the tall layout. Only this.options is replaced; the
                // constructor parameter still holds the original.
                this.options = new NativeOptions(
                        NativeAdSizeType.MEDIUM_NO_MEDIA,
                        options.secondaryTextColor != null ? options.secondaryTextColor : null,
                        options.primaryTextColor != null ? options.primaryTextColor : null,
                        options.shimmerColor != null ? options.shimmerColor : null,
                        options.backgroundColor != null ? options.backgroundColor : null,
                        options.ctaBackgroundColor != null ? options.ctaBackgroundColor : null,
                        options.containerHeight, options.flat, options.cornerRadius, options.errorMode,
                        options.unitId, options.border, options.borderWidth,
                        options.borderColor != null ? options.borderColor : null,
                        options.ctaTextColor != null ? options.ctaTextColor : null,
                        options.disableShimmer, options.customLayout, options.customLoadingLayout,
                        options.alignment, options.preInflate,
                        options.ctaColor != null ? options.ctaColor : null,
                        options.ratingColor != null ? options.ratingColor : null,
                        options.crossAdKey, options.crossAdLayout, options.defaultCrossAd,
                        options.iconPlaceholder, options.imagePlaceholder,
                        options.fullSize, options.ratingBackgroundColor, options.secondaryTextColorRes,
                        options.primaryTextColorRes, options.shimmerColorRes, options.backgroundColorRes,
                        options.labelTextColorRes, options.iconTintColorRes, options.ctaColorRes,
                        options.ctaTextColorRes, options.ctaCornerRadius, options.borderColorRes,
                        options.alternateLayout, options.marginRules, options.marginScale,
                        options.labelBackgroundColorRes, options.ratingBackgroundColorRes, options.insets,
                        options.tintColorRes, options.headlineTypeface, options.bodyTypeface,
                        options.mediaBackground, options.fullScreenMediaBackground, options.useParentContext,
                        options.onViewInflated, options.relativeMargins
                );
            }
        }

        boolean useParentContext = options.useParentContext;
        // useParentContext chooses between the host view's context and the application context for
        // inflating the container.
        LayoutInflater inflater = LayoutInflater.from(
                useParentContext ? parent.getContext() : this.context.getApplicationContext());

        // From here on, current reflects any fallback, so the container and placeholder follow the
        // downgraded size type.
        NativeOptions current = this.options;
        boolean disableShimmer = current.disableShimmer;
        int containerLayout = R.layout.native_container;
        // With both a custom loading layout and a custom ad layout, the size type is ignored. The
        // default container is kept unless shimmer is disabled, which selects the plain variant.
        if (current.customLoadingLayout != 0 && current.customLayout != 0) {
            if (disableShimmer) {
                containerLayout = R.layout.native_container_plain;
            }
        } else {
            // The listed ordinals use the default container, ordinal 9 uses the full variant and
            // every other ordinal uses the tall variant. Each has a plain twin that is used when
            // shimmer is disabled.
            switch (current.sizeType.ordinal()) {
                case 0:
                case 1:
                case 3:
                case 4:
                case 5:
                case 10:
                case 11:
                    if (disableShimmer) {
                        containerLayout = R.layout.native_container_plain;
                    }
                    break;
                case 9:
                    containerLayout = disableShimmer ? R.layout.native_container_full_plain : R.layout.native_container_full;
                    break;
                default:
                    containerLayout = disableShimmer ? R.layout.native_container_tall_plain : R.layout.native_container_tall;
                    break;
            }
        }

        // Inflated against parent only to get suitable layout params; it is attached at the very
        // end, after styling, by replacing the parent's children.
        inflatedView = (ViewGroup) inflater.inflate(containerLayout, parent, false);
        contentFrame = inflatedView.findViewById(R.id.native_content_frame);
        loadingView = inflatedView.findViewById(R.id.native_loading_frame);

        // This reads the pre-fallback size type; FULL_SCREEN is not a tall type, so the fallback
        // never changes it. Full-size slots make the container and both frames match their
        // parents.
        if (options.fullSize || sizeType == NativeAdSizeType.FULL_SCREEN) {
            this.inflatedView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            contentFrame.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            loadingView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // Clears anything the container layout placed in the loading frame, so the frame holds
        // only the placeholder added below.
        if (loadingView.getChildCount() > 0) {
            loadingView.removeAllViews();
        }

        // Placeholder precedence is the custom loading layout, then the custom ad layout, then the
        // built-in layout for the size type with landscape media.
        int loadingLayout = current.customLoadingLayout;
        if (loadingLayout == 0) {
            loadingLayout = current.customLayout;
            if (loadingLayout == 0) {
                loadingLayout = getAdLayout(current.sizeType, landscape, current.alternateLayout);
            }
        }
        var shimmerContentView = LayoutInflater.from(this.options.useParentContext ? this.parent.getContext() : this.context)
                .inflate(loadingLayout, loadingView, false);

        // The collapsed built-in layout gets an explicit height from the collapsible-height
        // helper, matching what addAdView gives the real ad. Custom layouts keep their own sizing.
        if (this.options.sizeType == NativeAdSizeType.COLLAPSIBLE_COLLAPSED && this.options.customLayout == 0 && this.parent != null) {
            int collapsedHeight = DisplayUtils.getCollapsibleHeight(this.parent.getContext().getResources().getDisplayMetrics());
            loadingView.addView(shimmerContentView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, collapsedHeight));
        } else {
            loadingView.addView(shimmerContentView);
        }

        // Pre-inflation places the ad layout in the content frame now, built for
        // MediaOrientation.ALL, so applyNative can later bind into it without inflating. The cast
        // requires the layout's root to be a NativeAdView.
        if (this.options.preInflate) {
            int adLayout = this.options.customLayout == 0
                    ? getAdLayout(this.options.sizeType, MediaOrientation.ALL, this.options.alternateLayout)
                    : this.options.customLayout;
            var adContentView = LayoutInflater.from(useParentContext ? parent.getContext() : this.context)
                    .inflate(adLayout, contentFrame, false);
            addAdView((NativeAdView) adContentView);
        }

        // The callback receives the whole container when a custom loading layout is set or the
        // type is FULL_SCREEN. Otherwise it gets the pre-inflated ad view, or null if nothing was
        // pre-inflated.
        Optional.ofNullable(options.onViewInflated)
                .ifPresent((t) -> {
                    View adContentView = null;
                    if (options.customLoadingLayout != 0 || options.sizeType == NativeAdSizeType.FULL_SCREEN) {
                        adContentView = inflatedView;
                    } else if (contentFrame.getChildCount() > 0) {
                        adContentView = contentFrame.getChildAt(0);
                    }
                    t.accept(adContentView);
                });

        var view = this.inflatedView;
        var contentView = loadingView;
        NativeOptions style = this.options;
        // Card containers are styled through CardView setters. Any other root gets a new
        // GradientDrawable background in the else branch.
        if (view instanceof CardView) {
            var custom = style.backgroundColorRes;
            var background = style.backgroundColor;

            // A background colour resource takes precedence over a plain colour int; with neither
            // set, the card keeps its layout colour.
            if (custom != null) {
                ((CardView) view).setCardBackgroundColor(resolveColor(custom));
            } else if (background != null) {
                ((CardView) view).setCardBackgroundColor(background);
            }

            if (style.flat) {
                ((CardView) view).setCardElevation(0);
            }

            // A radius of -1 leaves the card's layout radius as is. The border branch below,
            // however, resolves -1 to the per-type radius for its drawable.
            int radius = style.cornerRadius;
            if (radius != -1)
                ((CardView) view).setRadius(radius);

            // With a border, a stroked GradientDrawable replaces the card background. The border
            // colour resource beats borderColor, which beats the default border colour.
            if (style.border) {
                var gradientDrawable = new GradientDrawable();

                // A border width of zero or less means the default border dimension is used.
                var borderSize = style.borderWidth <= 0 ? view.getContext().getResources().getDimensionPixelSize(R.dimen.native_border_default) : style.borderWidth;

                var border = style.borderColor != null ? style.borderColor : resolveColor(R.color.native_border_default);

                gradientDrawable.setStroke(borderSize, style.borderColorRes != null ? resolveColor(style.borderColorRes) : border);

                if (style.backgroundColorRes != null) {
                    gradientDrawable.setColor(resolveColor(style.backgroundColorRes));
                } else if (background != null) {
                    gradientDrawable.setColor(background);
                }

                if (radius == -1) {
                    radius = getMarginForStyle(style.sizeType, view.getContext().getResources());
                }
                gradientDrawable.setCornerRadius(radius);

                view.setBackground(gradientDrawable);
            }

        } else {
            // Non-card roots always get a drawable, even without a border. Here only borderColor
            // or the default colour is used for the stroke, and a cornerRadius of -1 becomes the
            // per-type radius.
            var gradientDrawable = new GradientDrawable();

            if (style.border) {
                var borderSize = style.borderWidth <= 0 ? view.getContext().getResources().getDimensionPixelSize(R.dimen.native_border_default) : style.borderWidth;

                var border = style.borderColor != null ? style.borderColor : resolveColor(R.color.native_border_default);

                gradientDrawable.setStroke(borderSize, border);
            }

            var custom = style.backgroundColorRes;

            if (custom != null) {
                gradientDrawable.setColor(resolveColor(custom));
            } else if (style.backgroundColor != null) {
                gradientDrawable.setColor(style.backgroundColor);
            }

            gradientDrawable.setCornerRadius(
                    style.cornerRadius == -1 ? getMarginForStyle(style.sizeType, view.getContext().getResources()) : style.cornerRadius
            );

            view.setBackground(gradientDrawable);
        }

        // A positive containerHeight overrides the height of the view with id native_ad_container,
        // if the layout has one with layout params. Zero or a negative value leaves the layout
        // height alone.
        if (style.containerHeight > 0) {
            FrameLayout nativeAdContainer = view.findViewById(R.id.native_ad_container);
            if (nativeAdContainer != null && nativeAdContainer.getLayoutParams() != null) {
                nativeAdContainer.getLayoutParams().height = style.containerHeight;
            }
        }

        // The same context choice as for inflation is used to resolve colour resources for the
        // placeholder.
        Context styleContext = this.options.useParentContext ? this.parent.getContext() : this.context;

        int themeColor;
        // Placeholder colour precedence is the shimmer colour resource, then the shimmer colour
        // int, then the default shimmer colour.
        if (style.shimmerColorRes != null) {
            themeColor = styleContext.getColor(style.shimmerColorRes);
        } else if (style.shimmerColor != null) {
            themeColor = style.shimmerColor;
        } else {
            themeColor = styleContext.getColor(R.color.native_shimmer);
        }

        // These lookups search only the loading frame, so the placeholder is styled and the real
        // ad views in the content frame are untouched.
        var shimmerIconHolder = contentView.findViewById(R.id.ad_app_icon);
        var shimmerHeadlineHolder = contentView.findViewById(R.id.ad_headline);
        var shimmerMediaHolder = contentView.findViewById(R.id.ad_media);
        var shimmerBodyHolder = contentView.findViewById(R.id.ad_body);
        var shimmerLabel = (TextView) contentView.findViewById(R.id.ad_label);
        var shimmerReviewHolder = contentView.findViewById(R.id.ad_rating_background);

        if (shimmerIconHolder != null) {
            if (shimmerIconHolder instanceof CardView) {
                ((CardView) shimmerIconHolder).setCardBackgroundColor(themeColor);
            } else {
                shimmerIconHolder.setBackgroundColor(themeColor);
            }
        }

        if (shimmerHeadlineHolder != null) {
            if (shimmerHeadlineHolder instanceof CardView) {
                ((CardView) shimmerHeadlineHolder).setCardBackgroundColor(themeColor);
            } else {
                // Text placeholders become rounded 4dp blocks in the shimmer colour instead of
                // flat fills.
                var gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(themeColor);
                gradientDrawable.setCornerRadius(DisplayUtils.dpToPx(4, styleContext));

                shimmerHeadlineHolder.setBackground(gradientDrawable);

                if (shimmerHeadlineHolder instanceof TextView) {
                    TextView headlineText = (TextView) shimmerHeadlineHolder;
                    Optional.ofNullable(style.headlineTypeface)
                            .ifPresent((r) -> headlineText.setTypeface(r));
                }
            }
            // A wrap_content headline placeholder gets a fixed 100dp width so its block has a
            // defined size.
            if ((shimmerHeadlineHolder.getLayoutParams() != null) && shimmerHeadlineHolder.getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                shimmerHeadlineHolder.getLayoutParams().width = DisplayUtils.dpToPx(100, styleContext);
            }
        }

        if (shimmerMediaHolder != null) {
            if (shimmerMediaHolder instanceof CardView) {
                ((CardView) shimmerMediaHolder).setCardBackgroundColor(themeColor);
            } else {
                shimmerMediaHolder.setBackgroundColor(themeColor);
            }
        }

        if (shimmerBodyHolder != null) {
            if (shimmerBodyHolder instanceof CardView) {
                ((CardView) shimmerBodyHolder).setCardBackgroundColor(themeColor);
            } else {
                var gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(themeColor);
                gradientDrawable.setCornerRadius(DisplayUtils.dpToPx(4, styleContext));
                shimmerBodyHolder.setBackground(gradientDrawable);

                if (shimmerBodyHolder instanceof TextView) {
                    TextView bodyText = (TextView) shimmerBodyHolder;
                    Optional.ofNullable(style.bodyTypeface)
                            .ifPresent((r) -> bodyText.setTypeface(r));
                    // maxLines minus one newlines give a text of maxLines lines. For example, a
                    // maxLines of 3 appends two newlines and the block is three lines tall. If
                    // maxLines is 1 or lower, the loop does not run and the text is empty.
                    var lines = new StringBuilder();

                    // Fill the placeholder with empty lines so it keeps its height
                    for (int i = 0; i < bodyText.getMaxLines() - 1; i++) {
                        lines.append("\n");
                    }
                    bodyText.setText(lines.toString());
                }
            }
        }

        var shimmerCtaHolder = contentView.findViewById(R.id.ad_call_to_action);
        if (shimmerCtaHolder != null) {
            if ((shimmerCtaHolder.getLayoutParams() != null) && shimmerCtaHolder.getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                shimmerCtaHolder.getLayoutParams().width = DisplayUtils.dpToPx(100, styleContext);
            }

            // A GradientDrawable background is recoloured and has its corners reshaped, and it is
            // tinted as well. Any other background is only tinted. A colour resource takes
            // precedence over a colour int.
            Drawable background = shimmerCtaHolder.getBackground();
            Integer ctaColor = style.ctaColor;
            Integer ctaColorRes = style.ctaColorRes;
            if (background instanceof GradientDrawable) {
                if (style.ctaCornerRadius != null) {
                    ((GradientDrawable) background).setCornerRadius(style.ctaCornerRadius);
                }
                if (ctaColorRes != null) {
                    ((GradientDrawable) background).setColor(styleContext.getColor(ctaColorRes));
                    ViewCompat.setBackgroundTintList(shimmerCtaHolder, ColorStateList.valueOf(styleContext.getColor(ctaColorRes)));
                } else if (ctaColor != null) {
                    ((GradientDrawable) background).setColor(ctaColor);
                    ViewCompat.setBackgroundTintList(shimmerCtaHolder, ColorStateList.valueOf(ctaColor));
                }
            } else if (ctaColorRes != null) {
                ViewCompat.setBackgroundTintList(shimmerCtaHolder, ColorStateList.valueOf(styleContext.getColor(ctaColorRes)));
            } else if (ctaColor != null) {
                ViewCompat.setBackgroundTintList(shimmerCtaHolder, ColorStateList.valueOf(ctaColor));
            }
        }

        if (shimmerLabel != null) {
            // The label background is recoloured only when it is a GradientDrawable, so other
            // label backgrounds stay as the layout defines them.
            if (style.labelBackgroundColorRes != null && shimmerLabel.getBackground() instanceof GradientDrawable) {
                ((GradientDrawable) shimmerLabel.getBackground()).setColor(styleContext.getColor(style.labelBackgroundColorRes));
            }

            if (style.labelTextColorRes != null) {
                shimmerLabel.setTextColor(styleContext.getColor(style.labelTextColorRes));
            }
        }

        // The first configured review color wins
        if (shimmerReviewHolder != null) {
            // Each branch writes through CardView setters for card views and through
            // setBackgroundColor for any other view.
            if (style.ratingBackgroundColorRes != null) {
                if (shimmerReviewHolder instanceof CardView) {
                    ((CardView) shimmerReviewHolder).setCardBackgroundColor(styleContext.getColor(style.ratingBackgroundColorRes));
                } else {
                    shimmerReviewHolder.setBackgroundColor(styleContext.getColor(style.ratingBackgroundColorRes));
                }
            } else if (style.ratingBackgroundColor != null) {
                if (shimmerReviewHolder instanceof CardView) {
                    ((CardView) shimmerReviewHolder).setCardBackgroundColor(style.ratingBackgroundColor);
                } else {
                    shimmerReviewHolder.setBackgroundColor(style.ratingBackgroundColor);
                }
            } else if (style.backgroundColorRes != null) {
                if (shimmerReviewHolder instanceof CardView) {
                    ((CardView) shimmerReviewHolder).setCardBackgroundColor(styleContext.getColor(style.backgroundColorRes));
                } else {
                    shimmerReviewHolder.setBackgroundColor(styleContext.getColor(style.backgroundColorRes));
                }
            } else if (style.backgroundColor != null) {
                if (shimmerReviewHolder instanceof CardView) {
                    ((CardView) shimmerReviewHolder).setCardBackgroundColor(style.backgroundColor);
                } else {
                    shimmerReviewHolder.setBackgroundColor(style.backgroundColor);
                }
            }
        }

        // Margins for the container are applied with MediaOrientation.ALL, because no ad, and so
        // no media shape, is known yet.
        applyMargins(view, style, MediaOrientation.ALL);

        // The helper takes over the parent: any earlier child, including a previous helper's
        // container, is removed.
        this.parent.removeAllViews();
        this.parent.addView(this.inflatedView);
    }

    /**
     * Runs on the worker thread started by applyNative and does no view attachment itself. Every
     * outcome is posted to the main thread through postToHandler with the caller's session, so a
     * fetch that a newer load has superseded has no effect.
     */
    public static void applyProAd(NativeAdHelper helper, int session) {
        NativeAdData data;
        try {
            // The model is parsed as JSON from the remote-config string under crossAdKey, or under
            // the fixed key when crossAdKey is empty. Any parse failure is logged and treated as
            // no data.
            data = new Gson().fromJson(
                    RemoteConfigHelper.getInstance().getString(
                            TextUtils.isEmpty(helper.options.crossAdKey) ? "no_ads_model" : helper.options.crossAdKey),
                    new TypeToken<NativeAdData>() {
                    });
        } catch (Exception e) {
            Log.w("NativeHelper", "applyNative: ", e);
            data = null;
        }
        if (data == null) {
            // A missing or unparsable remote model falls back to the default cross ad from the
            // options, which may itself be null.
            data = helper.options.defaultCrossAd;
        }
        if (data != null) {
            NativeAdData adData = data;
            try {
                NativeOptions current = helper.options;
                int crossLayout = current.crossAdLayout;
                // Without a dedicated cross-ad layout, the built-in layout for the size type is
                // picked: landscape when the model has a media URL, otherwise the no-media
                // variant.
                int layout = crossLayout == 0
                        ? getAdLayout(current.sizeType, adData.getMediaUrl() != null ? MediaOrientation.LANDSCAPE : MediaOrientation.NONE, helper.options.alternateLayout)
                        : crossLayout;
                // Type 2 models get a template layout inflated here. Any other type gets a bare
                // ImageView, which populateProAdView uses for image types 1 and 3.
                View view = adData.getType() == 2
                        ? LayoutInflater.from(helper.options.useParentContext ? helper.parent.getContext() : helper.context).inflate(layout, null, false)
                        : new ImageView(helper.context);
                helper.postToHandler(session, () -> helper.populateProAdView(adData, view));
            } catch (Exception e) {
                Log.w("NativeHelper", "applyNative: ", e);
                // If inflation fails, populateProAdView still runs, with a null view, and inflates
                // the layout itself on the main thread.
                helper.postToHandler(session, () -> helper.populateProAdView(adData, null));
            }
        } else {
            // No cross ad: the inflation that error mode 4 started ends here all the same.
            helper.postToHandler(session, helper::endInflating);
        }
    }

    /** Ends a background inflation and applies the state requested meanwhile. */
    public final void endInflating() {
        // Clearing the flag first lets applyState act immediately instead of recording the state
        // again. applyState also clears pendingState itself.
        inflating = false;
        if (pendingState != null) {
            applyState(pendingState);
        }
    }

    /**
     * Chooses one click target per model. A product id with an Activity opens the purchase flow.
     * Otherwise a package name opens the app or its store page, and failing that the model's link
     * is opened. The two listeners log the click before navigating.
     */
    public static void setupClick(Activity activity, View root, NativeAdData native_, String where,
                                  String adType, Context context) {
        if (native_.getProductId() != null && activity != null) {
            root.setOnClickListener(new BuyProClickListener(where, activity, adType, native_));
        } else {
            View.OnClickListener listener;
            if (native_.getPackageName() != null) {
                String pkg = native_.getPackageName();
                listener = v -> {
                    logCrossClick(v.getContext(), where, adType);
                    // The Activity is preferred for starting the intent. The extra context is
                    // passed on as a single retry target if that start fails.
                    openAppPackage(activity != null ? activity : v.getContext(), pkg, context);
                };
            } else {
                String url = native_.getLink();
                listener = v -> {
                    logCrossClick(v.getContext(), where, adType);
                    openLink(activity != null ? activity : v.getContext(), url, context);
                };
            }
            root.setOnClickListener(listener);
        }
    }

    /**
     * Returns the corner radius in pixels for a size type; the constructor uses it whenever
     * cornerRadius is -1. Ordinals 0, 1, 3, 4 and 5 get the medium radius, 2 the large one, 7, 10
     * and 11 get square corners, and all others the default.
     */
    public static int getMarginForStyle(NativeAdSizeType sizeType, Resources resources) {
        int ordinal = sizeType.ordinal();
        int dimen;
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal == 2) {
                dimen = R.dimen.native_radius_large;
            } else if (ordinal != 3 && ordinal != 4 && ordinal != 5) {
                if (ordinal == 7 || ordinal == 10 || ordinal == 11) {
                    return 0;
                }
                dimen = R.dimen.native_radius_default;
            } else {
                dimen = R.dimen.native_radius_medium;
            }
        } else {
            dimen = R.dimen.native_radius_medium;
        }
        return resources.getDimensionPixelSize(dimen);
    }

    /**
     * Maps ordinal, media orientation and the alternate flag to a layout. For example, ordinal 0
     * with NONE gives the medium no-media layout, and with LANDSCAPE or ALL the medium layout.
     * Ordinal 1 ignores orientation, and ordinals 6 and 7 have separate landscape, other-media and
     * no-media layouts.
     */
    public static int getAdLayout(NativeAdSizeType sizeType, MediaOrientation orientation, boolean alternate) {
        int layout = R.layout.native_ad_medium_none;
        switch (sizeType.ordinal()) {
            case 0:
            case 4:
                // The alternate layout beats orientation for ordinals 0 and 4. Without it, any
                // orientation other than NONE upgrades the no-media default to the media layout.
                if (alternate) {
                    layout = R.layout.native_ad_medium_alt;
                } else if (orientation != MediaOrientation.NONE) {
                    layout = R.layout.native_ad_medium;
                }
                return layout;
            case 1:
                return alternate ? R.layout.native_ad_medium_alt : layout;
            case 3:
            case 5:
                return alternate ? R.layout.native_ad_small_alt : R.layout.native_ad_small;
            case 6:
                if (orientation != MediaOrientation.NONE) {
                    if (orientation == MediaOrientation.LANDSCAPE) {
                        return R.layout.native_ad_auto_land;
                    }
                    return R.layout.native_ad_auto_media;
                }
                return R.layout.native_ad_auto_none;
            case 7:
                if (orientation != MediaOrientation.NONE) {
                    if (orientation == MediaOrientation.LANDSCAPE) {
                        return R.layout.native_ad_classic_land;
                    }
                    return R.layout.native_ad_classic_media;
                }
                return R.layout.native_ad_classic_none;
            case 8:
                return R.layout.native_ad_large_new;
            case 9:
                return R.layout.native_ad_full;
            case 10:
                return R.layout.native_ad_banner;
            case 11:
                return R.layout.native_ad_collapsed;
            // Ordinal 2 and any ordinal not listed use the large layout.
            default:
                return R.layout.native_ad_large;
        }
    }

    /**
     * If the package is not installed, opens its store page and returns. If installed, launches it
     * and ignores launch failures. Any other failure, including a failed store intent thrown from
     * the inner catch, is logged and retried once with the fallback context. Passing null as the
     * next fallback stops the recursion.
     */
    public static void openAppPackage(Context context, String packageName, Context fallback) {
        try {
            AdLogger.debug("NativeHelper", "openAppPackage: " + packageName);
            try {
                context.getPackageManager().getPackageInfo(packageName, 128);
            } catch (PackageManager.NameNotFoundException e) {
                context.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                return;
            }
            AdLogger.debug("NativeHelper", "openAppPackage: installed ");
        } catch (Exception e) {
            Log.e("NativeHelper", "openAppPackage: ", e);
            if (fallback != null) {
                openAppPackage(fallback, packageName, null);
            }
            return;
        }
        try {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
        } catch (Exception ignored) {
        }
    }

    /**
     * On failure, retries exactly once with the fallback context; passing null as the next
     * fallback prevents further recursion.
     */
    public static void openLink(Context context, String link, Context fallback) {
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
        } catch (Exception e) {
            Log.e("NativeHelper", "openLink: ", e);
            if (fallback != null) {
                openLink(fallback, link, null);
            }
        }
    }

    /**
     * Every exception is swallowed, so a failure in analytics or in the registry never stops the
     * navigation that follows in the click listener.
     */
    public static void logCrossClick(Context context, String place, String type) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("ad_place", place);
            bundle.putString("ad_type", type);
            FirebaseAnalytics.getInstance(context).logEvent("ad_cross_click", bundle);
            // Tells the registry's rewarded handler to skip its next foreground event; this runs
            // only if the analytics call before it did not throw.
            AdRegistry.getInstance().getRewardedHandler().markSkipNextForeground();
        } catch (Exception ignored) {
        }
    }

    /**
     * Handles RatingBar and TextView targets; any other view, or a null rating, leaves the target
     * unchanged. The target becomes visible only after a new value is written, so a RatingBar
     * already at the same rating keeps its current visibility.
     */
    public static void bindRating(View view, Double rating) {
        View target;
        if (view instanceof RatingBar) {
            RatingBar bar = (RatingBar) view;
            target = bar;
            if (rating == null || rating.floatValue() == bar.getRating()) {
                return;
            }
            bar.setRating(rating.floatValue());
        } else {
            if (!(view instanceof TextView)) {
                return;
            }
            TextView text = (TextView) view;
            target = text;
            if (rating == null) {
                return;
            }
            // A TextView shows the float form of the rating; for example, 4.5 is shown as "4.5"
            // and 5.0 as "5.0".
            text.setText(String.valueOf(rating.floatValue()));
        }
        target.setVisibility(View.VISIBLE);
    }

    public static boolean isAutoLayout(NativeAdSizeType sizeType) {
        return sizeType == NativeAdSizeType.CLASSIC_AUTO_LAYOUT || sizeType == NativeAdSizeType.LARGE_AUTO_LAYOUT;
    }

    /**
     * Main-thread completion of an inflation. It clears the flag, replays any state requested
     * meanwhile, binds the ad, swaps the view into the content frame and only then destroys the
     * previous ad. Swapping first means the old ad's view is already detached when its NativeAd is
     * destroyed.
     */
    public final void applyAd(NativeAdView nativeAdView, NativeAdsData ad) {
        inflating = false;
        NativeAdState state = this.pendingState;
        if (state != null) {
            applyState(state);
            this.pendingState = null;
        }

        adBound = false;
        populateNativeAdView(ad.nativeAd, nativeAdView, options);

        addAdView(nativeAdView);

        NativeAdsData previous = currentAd;
        NativeAd nativeAd = ad.nativeAd;
        // The previous ad is destroyed only when it wraps a different NativeAd object. Rebinding
        // the same NativeAd must not destroy what was just bound.
        if (previous != null && previous.nativeAd != nativeAd) {
            destroyAd(previous);
        }

        currentAd = ad;
        adBound = false;
        // Line limiting runs after the view is in the content frame and the ad is recorded, so the
        // measurement uses the bound text.
        limitBodyLines(nativeAdView, nativeAd);
    }

    /**
     * Returns without doing anything after destroy, when contentFrame is null, or when no options
     * are set. Otherwise the new view replaces whatever the content frame held.
     */
    public final void addAdView(View nativeAdView) {
        ViewGroup frame = contentFrame;
        if (frame == null) {
            return;
        }
        if (options == null) {
            return;
        }
        if (frame.getChildCount() > 0) {
            contentFrame.removeAllViews();
        }

        NativeOptions current = options;
        // The collapsed built-in layout gets the explicit collapsible height, as the placeholder
        // did in the constructor. Custom layouts, or a missing parent, fall through to the view's
        // own layout params.
        if (current.sizeType == NativeAdSizeType.COLLAPSIBLE_COLLAPSED && current.customLayout == 0) {
            View root = parent;
            if (root != null) {
                int collapsedHeight = DisplayUtils.getCollapsibleHeight(root.getContext().getResources().getDisplayMetrics());
                contentFrame.addView(nativeAdView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, collapsedHeight));
                return;
            }
        }
        contentFrame.addView(nativeAdView);
    }

    /**
     * Custom layouts use only the margin rules from the options, or none. Built-in, non-alternate
     * layouts get per-type default rules. The rules are then applied either by scaling, when
     * marginScale is set, or only as bottom insets, when just insets are set.
     */
    public final void applyMargins(View view, NativeOptions options, MediaOrientation orientation) {
        List<MarginRule> rules;

        if (options.customLayout != 0) {
            rules = options.marginRules;
            if (rules == null) {
                rules = new ArrayList<>();
            }
        } else {
            ArrayList<MarginRule> defaults = new ArrayList<>();
            if (!options.alternateLayout) {
                // Default rules exist only for ordinals 1, 3, 6, 8 and 9. Ordinal 6 gets them only
                // when the ad has media, with different sets for landscape and other shapes.
                switch (options.sizeType.ordinal()) {
                    case 1:
                        defaults.add(new MarginRule(R.id.ad_text_column, 13));
                        defaults.add(new MarginRule(R.id.ad_call_to_action, 15));
                        break;
                    case 3:
                        defaults.add(new MarginRule(R.id.ad_media_card, 4));
                        defaults.add(new MarginRule(R.id.ad_headline, 8));
                        defaults.add(new MarginRule(R.id.ad_call_to_action, 8));
                        defaults.add(new MarginRule(R.id.ad_header, 3));
                        break;
                    case 6:
                        if (orientation != MediaOrientation.NONE) {
                            if (orientation == MediaOrientation.LANDSCAPE) {
                                defaults.add(new MarginRule(R.id.ad_media, 15));
                                defaults.add(new MarginRule(R.id.ad_app_icon_holder, 15));
                                defaults.add(new MarginRule(R.id.ad_text_column, 14));
                                defaults.add(new MarginRule(R.id.ad_label, 4, DisplayUtils.dpToPx(6, context), 0));
                            } else {
                                defaults.add(new MarginRule(R.id.ad_media, 7));
                                defaults.add(new MarginRule(R.id.ad_media, 8, 0));
                                defaults.add(new MarginRule(R.id.ad_app_icon_holder, 7));
                                defaults.add(new MarginRule(R.id.ad_app_icon_holder, 8, 0));
                                defaults.add(new MarginRule(R.id.ad_media_card, 4, 0));
                                defaults.add(new MarginRule(R.id.ad_body, 8));
                                defaults.add(new MarginRule(R.id.ad_headline, 8));
                            }
                            defaults.add(new MarginRule(R.id.ad_call_to_action, 14));
                        }
                        break;
                    case 8:
                        defaults.add(new MarginRule(R.id.ad_header, 13));
                        defaults.add(new MarginRule(R.id.ad_footer, 1, DisplayUtils.dpToPx(8, context), 0));
                        defaults.add(new MarginRule(R.id.ad_footer, 12));
                        defaults.add(new MarginRule(R.id.ad_call_to_action, 1, DisplayUtils.dpToPx(8, context), 0));
                        defaults.add(new MarginRule(R.id.ad_call_to_action, 14));
                        break;
                    case 9:
                        defaults.add(new MarginRule(R.id.ad_text_column, 13));
                        defaults.add(new MarginRule(R.id.ad_call_to_action, 13));
                        defaults.add(new MarginRule());
                        break;
                    default:
                        break;
                }
            }
            rules = defaults;
        }

        List<MarginRule> appliedRules = rules;
        AdLogger.debugLazy("NativeHelper", () -> "marginViews: " + appliedRules + " " + options.sizeType);

        // With no rules there is nothing to adjust, and the margins declared in the layout stay as
        // they are.
        if (rules.isEmpty()) {
            return;
        }

        Integer marginScale = options.marginScale;
        Insets insets = options.insets;
        if (marginScale != null) {
            for (MarginRule rule : rules) {
                View v = view.findViewById(rule.viewId);
                if (v != null && v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    var lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();

                    // Each margin is the rule's factor times the scale, truncated to an int. For
                    // example, a factor of 4 with a scale of 3 gives 12, and a minMargin of 16
                    // then raises it to 16. A minMargin of -1 disables the floor.
                    float scale = marginScale.intValue();
                    int d = (int) (rule.factor * scale);

                    AdLogger.debugLazy("NativeHelper", () -> "marginViews: " + v + " " + rule);

                    int minMargin = rule.minMargin;
                    if (minMargin != -1 && d < minMargin) {
                        d = minMargin;
                    }

                    int sides = rule.sides;
                    // Relative margins set start and end, which follow layout direction. Otherwise
                    // left and right are set directly.
                    boolean relative = options.relativeMargins;
                    // Side flags: 4 start, 8 end, 1 top, 2 bottom
                    if ((sides & 4) != 0) {
                        AdLogger.debug("NativeHelper", "marginViews: start " + d);
                        if (relative)
                            lp.setMarginStart(d);
                        else
                            lp.leftMargin = d;
                    }
                    if ((sides & 8) != 0) {
                        AdLogger.debug("NativeHelper", "marginViews: end " + d);
                        if (relative)
                            lp.setMarginEnd(d);
                        else
                            lp.rightMargin = d;
                    }
                    if ((sides & 1) != 0) {
                        AdLogger.debug("NativeHelper", "marginViews: top " + d);
                        lp.topMargin = d;
                    }
                    if ((sides & 2) != 0) {
                        AdLogger.debug("NativeHelper", "marginViews: bottom " + d);
                        // The bottom inset is added only for rules that opt in through bit 2 of
                        // insetSides, and on top of the scaled value, never on top of the layout's
                        // own margin.
                        if ((rule.insetSides & 2) != 0 && insets != null) {
                            d += insets.bottom;
                        }
                        lp.bottomMargin = d;
                    }
                }
            }
        } else if (insets != null) {
            // Without a scale, only rules that cover the bottom side and opt into the inset change
            // anything. Each changes only the bottom margin.
            for (MarginRule rule : rules) {
                var v = view.findViewById(rule.viewId);
                if (v != null && v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    var lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                    if ((rule.sides & 2) != 0 && (rule.insetSides & 2) != 0) {
                        int currentBottom;
                        var tag = v.getTag(R.id.tag_xml_bottom_margin);
                        if (tag instanceof Integer) {
                            currentBottom = (Integer) tag;
                        } else {
                            // First time: store the margin declared in XML
                            currentBottom = lp.bottomMargin;
                            v.setTag(R.id.tag_xml_bottom_margin, Integer.valueOf(currentBottom));
                        }
                        // Because the base is read back from the tag, repeated calls do not stack.
                        // For example, an XML margin of 8px with a 24px inset gives 32px on every
                        // call, not 56px on the second one.
                        lp.bottomMargin = currentBottom + insets.bottom;
                    }
                }
            }
        }
    }

    /**
     * Entry point for each load result. A different ad starts a new session and is either bound
     * into a pre-inflated view, inflated on a worker thread for the first ad, or inflated
     * synchronously to replace a visible ad. A null ad with error mode 4 starts a cross-ad fetch,
     * and the same ad again is rebound in place.
     */
    public final void applyNative(NativeAdsData ad) {
        // After destroy, parent is null and every load result is ignored.
        if (parent == null) {
            return;
        }
        NativeAdState loading = NativeAdState.LOADING;
        NativeAdView adView = null;
        if (ad != null) {
            NativeAdsData current = currentAd;
            NativeAd nativeAd = ad.nativeAd;
            // Ads are compared by their NativeAd object, so a new wrapper around the same NativeAd
            // counts as the same ad.
            if (current == null || nativeAd != current.nativeAd) {
                // Incrementing here invalidates any completion still queued from an earlier load,
                // including a cross-ad fetch.
                this.session++;
                if (contentFrame.getChildCount() > 0 && contentFrame.getChildAt(0) instanceof NativeAdView) {
                    adView = (NativeAdView) contentFrame.getChildAt(0);
                }
                NativeOptions style = options;
                // With pre-inflation, the ad is bound into the existing view with no inflation, no
                // loading state and no session check.
                if (style.preInflate && adView != null) {
                    populateNativeAdView(nativeAd, adView, style);
                    if (currentAd != null) {
                        destroyAd(currentAd);
                    }
                    currentAd = ad;
                    this.adBound = false;
                    limitBodyLines(adView, nativeAd);
                } else {
                    // Only the first ad goes through the loading state and a worker-thread
                    // inflation. Later replacements are inflated and bound synchronously, so no
                    // loading state appears in between.
                    if (currentAd == null) {
                        Log.d("NativeHelper", "applyNative: session=" + this.session + ", inflating=" + inflating);
                        int adSession = this.session;
                        applyState(loading);
                        inflating = true;
                        // Inflate off the main thread, bind on it if the session is still current
                        new Thread(() -> {
                            NativeAdView inflated = inflateAdView(nativeAd);
                            // The completion is posted with the session captured before the thread
                            // started. If another ad or destroy bumps the session first, applyAd
                            // never runs for this result.
                            postToHandler(adSession, () -> applyAd(inflated, ad));
                        }).start();
                        return;
                    }
                    applyAd(inflateAdView(nativeAd), ad);
                }
                // Cleared only on the synchronous paths; the background path returns earlier and
                // leaves the flag for applyAd to clear.
                inflating = false;
                return;
            }
        }
        // A null ad with any other error mode leaves the views unchanged here. With mode 4, a
        // fetch starts only if no cross ad is on screen; if one is already shown, only its rating
        // view is set to 5.0.
        if (ad == null && options.errorMode == 4) {
            if (!this.adBound) {
                // A fresh session makes any completion still queued from a previous fetch or
                // inflation do nothing.
                int adSession = ++this.session;
                applyState(loading);
                inflating = true;
                new Thread(() -> applyProAd(this, adSession)).start();
            } else {
                bindRating(contentFrame.findViewById(R.id.ad_stars), 5.0);
            }
        } else if (ad == currentAd && ad != null) {
            Optional.ofNullable(contentFrame.getChildCount() > 0 && contentFrame.getChildAt(0) instanceof NativeAdView
                            ? (NativeAdView) contentFrame.getChildAt(0) : adView)
                    .ifPresent(existing -> populateNativeAdView(ad.nativeAd, existing, options));
        }
    }

    /**
     * Applies the colour, typeface, tint and margin options to an ad view that is already
     * populated. The holder's resolved flags cache lookups, including misses, so each id is
     * searched at most once per holder.
     */
    public final void applyStyle(NativeAdViewHolder holder, NativeOptions style, MediaOrientation orientation) {
        Context styleContext;
        if (style.useParentContext) {
            styleContext = parent.getContext();
        } else {
            styleContext = this.context;
        }
        Integer primaryColor;
        // A text colour resource takes precedence over a plain colour int, for both the primary
        // and the secondary colour.
        if (style.primaryTextColorRes != null) {
            primaryColor = styleContext.getColor(style.primaryTextColorRes);
        } else {
            primaryColor = style.primaryTextColor;
        }
        Integer secondaryColor;
        if (style.secondaryTextColorRes != null) {
            secondaryColor = styleContext.getColor(style.secondaryTextColorRes);
        } else {
            secondaryColor = style.secondaryTextColor;
        }

        if (style.bodyTypeface != null) {
            holder.getAdvertiserView().ifPresent(t -> {
                if (t instanceof TextView) ((TextView) t).setTypeface(style.bodyTypeface);
            });
            holder.getBodyView().ifPresent(t -> {
                if (t instanceof TextView) ((TextView) t).setTypeface(style.bodyTypeface);
            });
            holder.getStoreView().ifPresent(t -> {
                if (t instanceof TextView) ((TextView) t).setTypeface(style.bodyTypeface);
            });
        }
        if (style.headlineTypeface != null) {
            holder.getHeadlineView().ifPresent(t -> {
                if (t instanceof TextView) ((TextView) t).setTypeface(style.headlineTypeface);
            });
        }
        // The primary colour is applied to the advertiser, body and store views. The secondary
        // colour goes to the headline and to the rating icon's colour filter.
        if (primaryColor != null) {
            holder.getAdvertiserView().ifPresent(t -> {
                if (t instanceof TextView) ((TextView) t).setTextColor(primaryColor);
            });
            holder.getBodyView().ifPresent(t -> {
                if (t instanceof TextView) ((TextView) t).setTextColor(primaryColor);
            });
            holder.getStoreView().ifPresent(t -> {
                if (t instanceof TextView) ((TextView) t).setTextColor(primaryColor);
            });
        }

        View root = holder.rootView;
        if (secondaryColor != null) {
            holder.getHeadlineView().ifPresent(t -> {
                if (t instanceof TextView) ((TextView) t).setTextColor(secondaryColor);
            });
            if (!holder.secondaryIconResolved) {
                holder.secondaryIcon = root.findViewById(R.id.ad_rating_icon);
                holder.secondaryIconResolved = true;
            }
            View secondaryIcon = holder.secondaryIcon;
            (secondaryIcon instanceof ImageView ? Optional.of((ImageView) secondaryIcon) : Optional.<ImageView>empty())
                    .ifPresent(image -> image.setColorFilter(secondaryColor));
        }

        // The badge is tinted only when a tint resource is set; the lookup below reuses the same
        // cached badge view.
        if (style.tintColorRes != null) {
            if (!holder.badgeResolved) {
                holder.badgeView = root.findViewById(R.id.ad_badge);
                holder.badgeResolved = true;
            }
            Optional.ofNullable(holder.badgeView).ifPresent(badge -> {
                if (badge instanceof ImageView) {
                    ((ImageView) badge).setColorFilter(styleContext.getColor(style.tintColorRes));
                }
            });
        }

        // Only a CTA tint is applied here. Unlike the placeholder, the CTA's drawable colour and
        // corner radius are not changed.
        holder.getCallToActionView().ifPresent(cta -> {
            if (style.ctaColorRes != null) {
                ViewCompat.setBackgroundTintList(cta, ColorStateList.valueOf(styleContext.getColor(style.ctaColorRes)));
            } else if (style.ctaColor != null) {
                ViewCompat.setBackgroundTintList(cta, ColorStateList.valueOf(style.ctaColor));
            }
        });

        // A rating background resource beats a plain rating background colour. Unlike the
        // placeholder, the general background colour is not used here as a fallback.
        if (style.ratingBackgroundColorRes != null) {
            if (!holder.reviewBackgroundResolved) {
                holder.reviewBackground = root.findViewById(R.id.ad_rating_background);
                holder.reviewBackgroundResolved = true;
            }
            View reviewBackground = holder.reviewBackground;
            Optional.ofNullable(reviewBackground).ifPresent(review -> {
                int color = styleContext.getColor(style.ratingBackgroundColorRes);
                if (review instanceof CardView) {
                    ((CardView) review).setCardBackgroundColor(color);
                } else {
                    review.setBackgroundColor(color);
                }
            });
        } else if (style.ratingBackgroundColor != null) {
            if (!holder.reviewBackgroundResolved) {
                holder.reviewBackground = root.findViewById(R.id.ad_rating_background);
                holder.reviewBackgroundResolved = true;
            }
            View reviewBackground = holder.reviewBackground;
            Optional.ofNullable(reviewBackground).ifPresent(review -> {
                if (review instanceof CardView) {
                    ((CardView) review).setCardBackgroundColor(style.ratingBackgroundColor);
                } else {
                    review.setBackgroundColor(style.ratingBackgroundColor);
                }
            });
        }

        holder.getAdLabelView().ifPresent(label -> {
            if (style.labelBackgroundColorRes != null && label.getBackground() instanceof GradientDrawable) {
                ((GradientDrawable) label.getBackground()).setColor(styleContext.getColor(style.labelBackgroundColorRes));
            }
            if (style.labelTextColorRes != null && label instanceof TextView) {
                ((TextView) label).setTextColor(styleContext.getColor(style.labelTextColorRes));
            }
        });
        holder.getStarsView()
                .flatMap(stars -> stars instanceof RatingBar ? Optional.of((RatingBar) stars) : Optional.<RatingBar>empty())
                .ifPresent(ratingBar -> {
                    if (style.ratingColor != null) {
                        ratingBar.setProgressTintList(ColorStateList.valueOf(style.ratingColor));
                    }
                });

        // Clears the ad root's own background so that what lies behind it, such as the container
        // background set up in the constructor, shows through.
        root.setBackgroundColor(Color.TRANSPARENT);
        if (style.border || style.cornerRadius > 0) {
            if (!holder.coverResolved) {
                holder.coverView = root.findViewById(R.id.ad_cover);
                holder.coverResolved = true;
            }
            Optional.ofNullable(holder.coverView).ifPresent(new ViewActionConsumer(8));
        }
        if (!holder.badgeResolved) {
            holder.badgeView = root.findViewById(R.id.ad_badge);
            holder.badgeResolved = true;
        }
        // The badge is hidden for cross ads (adBound true) and shown for network ads, which reset
        // adBound before binding.
        Optional.ofNullable(holder.badgeView).ifPresent(badge -> badge.setVisibility(adBound ? View.GONE : View.VISIBLE));

        applyMargins(root, style, orientation);

        ArrayList<Runnable> actions = new ArrayList<>();
        NativeAdSizeType sizeType = style.sizeType;
        holder.getIconView().ifPresent(icon -> {
            // In auto layouts with no media, the icon is forced visible even if the bind step hid
            // it.
            if (isAutoLayout(sizeType) && orientation == MediaOrientation.NONE) {
                actions.add(() -> icon.setVisibility(View.VISIBLE));
            }
        });
        actions.forEach(Runnable::run);

        ArrayList<Runnable> collapsedActions = new ArrayList<>();
        holder.getIconView().ifPresent(icon -> {
            // The collapsed type always hides the icon, overriding the icon visibility set during
            // binding.
            if (sizeType == NativeAdSizeType.COLLAPSIBLE_COLLAPSED) {
                collapsedActions.add(() -> icon.setVisibility(View.GONE));
            }
        });
        collapsedActions.forEach(Runnable::run);
    }

    /**
     * Main-thread half of a cross-ad load. It fills a template for type 2 or an image for types 1
     * and 3, swaps the result into the content frame, destroys any bound network ad and marks the
     * slot as showing a cross ad. It always ends the inflation, even for an unknown type, where
     * nothing is shown.
     */
    public final void populateProAdView(NativeAdData data, View view) {
        int type = data.getType();
        View adView;
        if (type == 2) {
            NativeOptions current = options;
            int layout = current.crossAdLayout;
            MediaOrientation none = MediaOrientation.NONE;
            if (layout == 0) {
                MediaOrientation orientation = data.getMediaUrl() != null ? MediaOrientation.LANDSCAPE : none;
                layout = getAdLayout(current.sizeType, orientation, options.alternateLayout);
            }
            // A null view, from a failed background inflation, is inflated here against the
            // content frame; otherwise the pre-inflated view is used.
            adView = view == null ? LayoutInflater.from(parent.getContext()).inflate(layout, contentFrame, false) : view;
            Activity activity;
            if (parent.getContext() instanceof Activity) {
                activity = (Activity) parent.getContext();
            } else {
                activity = null;
            }
            NativeAdViewHolder holder = new NativeAdViewHolder(adView);
            NativeOptions style = options;
            holder.getIconView().ifPresent(icon -> {
                if (icon instanceof ImageView) {
                    Glide.with(icon).load(data.getIcon()).into((ImageView) icon);
                }
            });

            boolean fullScreen = style.sizeType == NativeAdSizeType.FULL_SCREEN;
            // Full-screen slots use the model's full-screen media URL and full-screen media
            // background; all other sizes use the regular ones.
            String mediaUrl = fullScreen ? data.getFullScreenMediaUrl() : data.getMediaUrl();
            Integer mediaBackground = fullScreen ? style.fullScreenMediaBackground : style.mediaBackground;

            Log.d("NativeHelper", "populateProAdView: " + mediaUrl + " " + mediaBackground);
            holder.getMediaView().ifPresent(media -> {
                if (mediaBackground != null) {
                    media.setBackgroundColor(mediaBackground);
                }
                // The media view is hidden when the chosen URL is null or empty. The image load
                // below is still attempted whenever the media view is an ImageView.
                media.setVisibility(TextUtils.isEmpty(mediaUrl) ? View.GONE : View.VISIBLE);
            });
            if (!holder.mediaViewResolved) {
                holder.mediaView = adView.findViewById(R.id.ad_media);
                holder.mediaViewResolved = true;
            }
            View mediaView = holder.mediaView;
            (mediaView instanceof ImageView ? Optional.of((ImageView) mediaView) : Optional.<ImageView>empty())
                    .ifPresent(image -> Glide.with(image).load(mediaUrl).into(image));
            holder.getHeadlineView().ifPresent(t -> {
                if (t instanceof TextView) ((TextView) t).setText(data.getTitle());
            });
            holder.getBodyView().ifPresent(t -> {
                if (t instanceof TextView) ((TextView) t).setText(data.getDescription());
            });
            holder.getPriceView().ifPresent(t -> {
                if (t instanceof TextView) ((TextView) t).setText(data.getPrice());
            });
            holder.getStoreView().ifPresent(t -> {
                if (t instanceof TextView) ((TextView) t).setText(data.getStore());
            });
            if (!holder.starRatingResolved) {
                holder.starRatingView = adView.findViewById(R.id.ad_stars);
                holder.starRatingResolved = true;
            }
            Optional.ofNullable(holder.starRatingView).ifPresent(stars -> bindRating(stars, data.getRating()));
            // The parent's tag, or an empty string, is reported as the ad place in click
            // analytics.
            String place = parent.getTag() != null ? parent.getTag().toString() : "";
            holder.getCallToActionView().ifPresent(cta -> {
                if (cta instanceof TextView) {
                    ((TextView) cta).setText(data.getCallToAction());
                }
                setupClick(activity, cta, data, place, "native", parent.getContext());
            });
            // Both the CTA and the whole template open the same target, so a tap anywhere on the
            // ad counts as a click.
            setupClick(activity, adView, data, place, "native", parent.getContext());
            // Set before applyStyle so the badge is hidden for this cross ad; orientation is ALL
            // when a media URL exists, otherwise NONE.
            this.adBound = true;
            applyStyle(holder, style, data.getMediaUrl() != null ? MediaOrientation.ALL : none);
        } else if (type == 1 || type == 3) {
            if (debug) {
                Log.d("NativeHelper", "applyNative: image " + loadingView.getWidth() + " " + loadingView.getHeight());
            }
            ImageView imageView = view instanceof ImageView ? (ImageView) view : new ImageView(parent.getContext());
            adView = imageView;
            // The image takes the loading frame's current pixel size. If the frame has not been
            // laid out yet, that size is zero.
            adView.setLayoutParams(new FrameLayout.LayoutParams(loadingView.getWidth(), loadingView.getHeight()));
            if (data.getType() == 3) {
                // The creative is placed by comparing its ratio with the slot's width-to-height
                // ratio, with a 0.5 tolerance. For example, a 1080x270 slot has a ratio of 4.0: a
                // creative at 3.2 is fitted to the start, one at 4.8 to the end, and one at 4.2 is
                // center-cropped. A zero-height frame makes the slot ratio infinite or NaN.
                float bannerRatio = (float) loadingView.getWidth() / loadingView.getHeight();
                Optional.ofNullable(data.getCreative())
                        .ifPresent((creative) -> {
                            double ratio = (double) creative.getRatio();
                            if (ratio < (bannerRatio - 0.5)) {
                                imageView.setScaleType(ImageView.ScaleType.FIT_START);
                            } else if (ratio > (bannerRatio + 0.5)) {
                                imageView.setScaleType(ImageView.ScaleType.FIT_END);
                            } else {
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            }
                            Glide.with(imageView)
                                    .load(creative.getContent())
                                    .into(imageView);
                        });
            } else {
                Optional.ofNullable(data.getImage())
                        .ifPresent(image -> Glide.with(imageView)
                                .load(image)
                                .into(imageView));
            }
            setupClick(parent.getContext() instanceof Activity ? (Activity) parent.getContext() : null, adView, data,
                    parent.getTag() != null ? parent.getTag().toString() : "", "native", null);
        } else {
            adView = null;
        }
        if (adView != null) {
            addAdView(adView);
            // A cross ad replaces a network ad, so any bound NativeAd is destroyed and currentAd
            // is cleared. The next network ad therefore goes through the first-ad path in
            // applyNative.
            if (currentAd != null) {
                destroyAd(currentAd);
            }
            currentAd = null;
            this.adBound = true;
        }
        // Runs on every path, including unknown types, so a state requested during the fetch is
        // still applied.
        endInflating();
    }

    /**
     * Drives visibility of the loading frame, content frame and container. A call made after
     * destroy does nothing. A call made during a background inflation only records the state, so
     * the last request wins and is replayed once inflation ends.
     */
    public final void applyState(NativeAdState state) {
        if (debug) {
            Log.d("NativeHelper", "applyState: " + state + " " + parent + " " + loadingView);
        }
        if (parent == null) {
            return;
        }
        if (inflating) {
            this.pendingState = state;
            return;
        }
        int ordinal = state.ordinal();
        // Ordinal 0 shows the bound ad: the shimmer stops, the placeholder is removed from layout,
        // and the content frame and container are shown.
        if (ordinal == 0) {
            if (!options.disableShimmer && loadingView instanceof ShimmerFrameLayout) {
                ((ShimmerFrameLayout) loadingView).stopShimmer();
            }
            if (debug) {
                Log.d("NativeHelper", "applyState: show " + loadingView + " " + contentFrame + " " + inflatedView);
            }
            loadingView.setVisibility(View.GONE);
            contentFrame.setVisibility(View.VISIBLE);
            inflatedView.setVisibility(View.VISIBLE);
        } else if (ordinal == 1) {
            loadingView.setVisibility(View.VISIBLE);
            if (!options.disableShimmer && loadingView instanceof ShimmerFrameLayout) {
                ((ShimmerFrameLayout) loadingView).stopShimmer();
            }
            contentFrame.setVisibility(View.GONE);
            NativeOptions current = options;
            int errorMode = current.errorMode;
            if (errorMode == 1) {
                inflatedView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
            } else if (errorMode == 3) {
                inflatedView.setVisibility(View.VISIBLE);
            } else if (errorMode == 2) {
                inflatedView.setVisibility(View.INVISIBLE);
                loadingView.setVisibility(View.INVISIBLE);
            } else if (errorMode == 4) {
                if (!current.disableShimmer && loadingView instanceof ShimmerFrameLayout) {
                    ((ShimmerFrameLayout) loadingView).stopShimmer();
                }
                loadingView.setVisibility(View.INVISIBLE);
                contentFrame.setVisibility(View.VISIBLE);
                inflatedView.setVisibility(View.VISIBLE);
            }
        } else if (ordinal == 2) {
            loadingView.setVisibility(View.VISIBLE);
            if (!options.disableShimmer && loadingView instanceof ShimmerFrameLayout) {
                ((ShimmerFrameLayout) loadingView).startShimmer();
            }
            contentFrame.setVisibility(View.GONE);
            inflatedView.setVisibility(View.VISIBLE);
        }
        this.pendingState = null;
    }

    /** Detaches the ad's paid-event listener, destroys it and marks it destroyed. */
    private static void destroyAd(NativeAdsData ad) {
        // The listener is detached before the ad is destroyed, and the wrapper is flagged so other
        // holders of this NativeAdsData can tell that it is no longer usable.
        ad.nativeAd.setOnPaidEventListener(null);
        ad.nativeAd.destroy();
        ad.destroyed = true;
    }

    /**
     * Removing queued callbacks drops completions already posted, and bumping the session drops
     * any a worker thread posts later. The fields are then nulled so that later calls to
     * applyNative, applyState, addAdView and inflateAdView return early.
     */
    public final void destroy() {
        handler.removeCallbacksAndMessages(null);
        session++;
        ViewGroup frame = contentFrame;
        if (frame != null) {
            // Only a NativeAdView child is destroyed through the SDK; a cross-ad view is simply
            // removed.
            Optional.ofNullable(frame.getChildCount() > 0 && contentFrame.getChildAt(0) instanceof NativeAdView
                            ? (NativeAdView) contentFrame.getChildAt(0) : null)
                    .ifPresent(adView -> adView.destroy());
            contentFrame.removeAllViews();
        }
        FrameLayout loading = loadingView;
        if (loading instanceof ShimmerFrameLayout) {
            ((ShimmerFrameLayout) loading).stopShimmer();
        }
        ViewGroup container = this.inflatedView;
        if (container != null) {
            container.removeAllViews();
        }
        ViewGroup root = parent;
        if (root != null) {
            root.removeAllViews();
        }
        parent = null;
        contentFrame = null;
        loadingView = null;
        this.inflatedView = null;
        context = null;
        currentAd = null;
        destroyed = true;
    }

    /**
     * May run on a worker thread from applyNative. It picks the custom layout, or the built-in one
     * for the ad's media orientation, and inflates it against the content frame without attaching
     * it. It returns null once destroy has cleared the context.
     */
    public final NativeAdView inflateAdView(NativeAd ad) {
        NativeOptions current = options;
        int customLayout = current.customLayout;
        int layout = customLayout == 0 ? getAdLayout(current.sizeType, NativeSlotOptions.mediaOrientation(ad), options.alternateLayout) : customLayout;
        Context inflateContext = context;
        if (inflateContext == null) {
            return null;
        }
        return (NativeAdView) LayoutInflater.from(inflateContext).inflate(layout, contentFrame, false);
    }

    public final int resolveColor(int colorRes) {
        Context context;
        // The parent's context is used when requested and available, so colours resolve against
        // the host view's context instead of the stored one.
        if (options.useParentContext && parent.getContext() != null) {
            context = parent.getContext();
        } else {
            context = this.context;
        }
        if (context == null) return Color.WHITE; // safety

        return context.getColor(colorRes);
    }

    /**
     * Registers each asset view with the NativeAdView, fills it from the ad, hides assets the ad
     * lacks, styles the result and only then calls setNativeAd. A fresh holder is created on every
     * call, so every lookup runs once here.
     */
    public final void populateNativeAdView(NativeAd nativeAd, NativeAdView adView, NativeOptions options) {
        var adAttachHolder = new NativeAdViewHolder(adView);
        NativeAdSizeType collapsed = NativeAdSizeType.COLLAPSIBLE_COLLAPSED;

        // The collapsed type registers no media view and sets no media content; its layout is
        // bound without media.
        if (options.sizeType != collapsed) {
            View media = adView.findViewById(R.id.ad_media);
            adAttachHolder.mediaView = media;
            adAttachHolder.mediaViewResolved = true;
            adView.setMediaView(media instanceof MediaView ? (MediaView) media : null);
        }

        if (!adAttachHolder.headlineResolved) {
            adAttachHolder.headlineView = adView.findViewById(R.id.ad_headline);
            adAttachHolder.headlineResolved = true;
        }
        adView.setHeadlineView(adAttachHolder.headlineView);
        if (!adAttachHolder.bodyResolved) {
            adAttachHolder.bodyView = adView.findViewById(R.id.ad_body);
            adAttachHolder.bodyResolved = true;
        }
        adView.setBodyView(adAttachHolder.bodyView);
        if (!adAttachHolder.callToActionResolved) {
            adAttachHolder.callToActionView = adView.findViewById(R.id.ad_call_to_action);
            adAttachHolder.callToActionResolved = true;
        }
        adView.setCallToActionView(adAttachHolder.callToActionView);
        if (!adAttachHolder.iconResolved) {
            adAttachHolder.iconView = adView.findViewById(R.id.ad_app_icon);
            adAttachHolder.iconResolved = true;
        }
        adView.setIconView(adAttachHolder.iconView);
        if (!adAttachHolder.priceResolved) {
            adAttachHolder.priceView = adView.findViewById(R.id.ad_price);
            adAttachHolder.priceResolved = true;
        }
        adView.setPriceView(adAttachHolder.priceView);
        if (!adAttachHolder.starRatingResolved) {
            adAttachHolder.starRatingView = adView.findViewById(R.id.ad_stars);
            adAttachHolder.starRatingResolved = true;
        }
        adView.setStarRatingView(adAttachHolder.starRatingView);
        if (!adAttachHolder.storeResolved) {
            adAttachHolder.storeView = adView.findViewById(R.id.ad_store);
            adAttachHolder.storeResolved = true;
        }
        adView.setStoreView(adAttachHolder.storeView);
        if (!adAttachHolder.advertiserResolved) {
            adAttachHolder.advertiserView = adView.findViewById(R.id.ad_advertiser);
            adAttachHolder.advertiserResolved = true;
        }
        adView.setAdvertiserView(adAttachHolder.advertiserView);

        adAttachHolder.getHeadlineView().ifPresent(t -> {
            if (t instanceof TextView) ((TextView) t).setText(nativeAd.getHeadline());
        });

        if (adView.getBodyView() != null) {
            String bodyText = nativeAd.getBody();
            MediaContent mediaContent = nativeAd.getMediaContent();

            // The body holder is only shown when the media is not landscape
            View bodyHolder;
            // With landscape media (aspect ratio above 1.0, for example 1.78 for 16:9), the body
            // holder is left as the layout defines it. For square or portrait media, or no media,
            // the holder follows whether body text exists.
            if (mediaContent != null && mediaContent.getAspectRatio() > 1.0F) {
                bodyHolder = null;
            } else {
                bodyHolder = adView.findViewById(R.id.ad_body_holder);
            }

            if (bodyText != null && !bodyText.isEmpty()) {
                Optional.ofNullable(bodyHolder)
                        .ifPresent((t) -> t.setVisibility(View.VISIBLE));
                adAttachHolder.getBodyView().ifPresent(t -> {
                    if (t instanceof TextView) ((TextView) t).setText(bodyText);
                });
            } else {
                adAttachHolder.getBodyView()
                        .ifPresent((t) -> t.setVisibility(View.GONE));
                Optional.ofNullable(bodyHolder).ifPresent(new ViewActionConsumer(13));
            }
        }

        adAttachHolder.getCallToActionView().ifPresent(t -> {
            if (t instanceof TextView) ((TextView) t).setText(nativeAd.getCallToAction());
        });
        // Icon, price and store views are hidden when the ad has no value for them and shown again
        // when it has one, so a reused view does not keep an earlier ad's state.
        adAttachHolder.getIconView().ifPresent(t -> {
            NativeAd.Image icon = nativeAd.getIcon();
            if (icon == null) {
                t.setVisibility(View.GONE);
            } else {
                if (t instanceof ImageView) {
                    ((ImageView) t).setImageDrawable(icon.getDrawable());
                }
                t.setVisibility(View.VISIBLE);
            }
        });
        adAttachHolder.getPriceView().ifPresent(t -> {
            String price = nativeAd.getPrice();
            if (price == null) {
                t.setVisibility(View.GONE);
            } else {
                if (t instanceof TextView) ((TextView) t).setText(price);
                t.setVisibility(View.VISIBLE);
            }
        });
        adAttachHolder.getStoreView().ifPresent(t -> {
            String store = nativeAd.getStore();
            if (store == null) {
                t.setVisibility(View.GONE);
            } else {
                if (t instanceof TextView) ((TextView) t).setText(store);
                t.setVisibility(View.VISIBLE);
            }
        });
        if (!adAttachHolder.starRatingResolved) {
            adAttachHolder.starRatingView = adAttachHolder.rootView.findViewById(R.id.ad_stars);
            adAttachHolder.starRatingResolved = true;
        }
        Optional.ofNullable(adAttachHolder.starRatingView)
                .ifPresent(stars -> bindRating(stars, nativeAd.getStarRating()));
        adAttachHolder.getAdvertiserView().ifPresent(t -> {
            if (t instanceof TextView) ((TextView) t).setText(nativeAd.getAdvertiser());
        });
        if (options.sizeType != collapsed) {
            adAttachHolder.getMediaView().ifPresent(media -> {
                if (media instanceof MediaView) {
                    ((MediaView) media).setMediaContent(nativeAd.getMediaContent());
                }
            });
        }
        // The media holder follows whether the ad has any media content, regardless of its
        // orientation.
        adAttachHolder.getMediaHolder().ifPresent(holder ->
                holder.setVisibility(nativeAd.getMediaContent() != null ? View.VISIBLE : View.GONE));
        // Styling runs after the asset views are filled, so typefaces and colours apply to the
        // final content, including the badge state from adBound.
        applyStyle(adAttachHolder, options, NativeSlotOptions.mediaOrientation(nativeAd));

        // Associate the NativeAd object in the NativeAdView
        adView.setNativeAd(nativeAd);
        Optional.<BiConsumer<NativeAdView, NativeAd>>ofNullable(null)
                .ifPresent(callback -> callback.accept(adView, nativeAd));
    }

    /**
     * Only CLASSIC_AUTO_LAYOUT ads without landscape media are limited. The body may use one line
     * fewer than fits its measured height, with a minimum of one. For example, a 40px line height
     * with a measured height of 170px gives 4 lines and a limit of 3, while 70px gives 1 line and
     * the minimum of 1.
     */
    public final void limitBodyLines(NativeAdView view, NativeAd ad) {
        if (options.sizeType == NativeAdSizeType.CLASSIC_AUTO_LAYOUT) {
            MediaContent mediaContent = ad.getMediaContent();
            if (mediaContent != null && mediaContent.getAspectRatio() > 1.0F) {
                return;
            }
            if (view.getBodyView() instanceof TextView) {
                int lineHeight = ((TextView) view.getBodyView()).getLineHeight();
                // The whole ad view is measured unconstrained so the body view gets a measured
                // height before any layout pass.
                view.measure(0, 0);
                int measuredHeight = view.getBodyView().getMeasuredHeight();
                int lines = measuredHeight / lineHeight;
                int maxLines = 1;
                int fitting = lines - 1;
                if (fitting >= 1) {
                    maxLines = fitting;
                }
                if (debug) {
                    Log.d("NativeHelper",
                            "populateUnifiedNativeAdView: " + lineHeight + " " + measuredHeight + " " + maxLines);
                }
                ((TextView) view.getBodyView()).setMaxLines(maxLines);
            }
        }
    }

    /**
     * The session is compared when the runnable runs on the main thread, not when it is posted.
     * Work queued before applyNative or destroy bumps the counter is therefore skipped.
     */
    public final void postToHandler(int session, Runnable r) {
        handler.post(() -> {
            if (this.session != session) {
                return;
            }
            r.run();
        });
    }
}
