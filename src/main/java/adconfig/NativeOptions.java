/*
 * Holds one native slot's look and behaviour as final fields fixed by the constructor, which the
 * ad code then reads, for instance sizeType for layout and queue, errorMode on no fill and
 * marginRules for spacing. Only the rating colours, image stroke and media margin fields below
 * stay writable after construction. Nothing is validated, so nulls, zero ids and empty lists reach
 * the ad code as given.
 */
package adconfig;

import android.graphics.Typeface;
import android.view.View;

import androidx.core.graphics.Insets;

import java.util.List;
import java.util.function.Consumer;

/**
 * How a native slot looks and behaves: size type, colours (a *Res colour resource wins over a plain
 * colour), shape, the no-fill mode (errorMode: 1 gone, 2 blank, 4 cross-promotion, else the frozen
 * placeholder), custom layouts and margins. Built by the screens with all 53 values in this order.
 */
public final class NativeOptions {
    /**
     * Its ordinal picks the layout and its cacheKey() picks the repository queue; for example,
     * LARGE_NEW uses the tall queue and SMALL uses the other.
     */
    public final NativeAdSizeType sizeType;
    /**
     * Boxed so a colour can be left null, which stays distinct from a real colour value of 0; a
     * matching *Res field, when given, is used instead.
     */
    public final Integer secondaryTextColor, primaryTextColor, shimmerColor, backgroundColor, ctaBackgroundColor;
    public final int containerHeight;
    public final boolean flat;
    public final int cornerRadius;
    /**
     * Any value other than 1, 2 or 4, including 0 and negatives, falls through to the frozen
     * placeholder.
     */
    public final int errorMode;
    public final String unitId;
    public final boolean border;
    public final int borderWidth;
    public final Integer borderColor, ctaTextColor;
    public final boolean disableShimmer;
    public final int customLayout, customLoadingLayout;
    public final AdAlignment alignment;
    public final boolean preInflate;
    public final Integer ctaColor, ratingColor;
    public final String crossAdKey;
    public final int crossAdLayout;
    public final model.NativeAdData defaultCrossAd;
    public final int iconPlaceholder, imagePlaceholder;
    public final boolean fullSize;
    /**
     * These are colour resource ids, not colours; each one that is non-null wins over the plain
     * colour field of the same name (for example, backgroundColorRes over backgroundColor), while
     * a null one leaves the plain colour in use.
     */
    public final Integer ratingBackgroundColor, secondaryTextColorRes, primaryTextColorRes, shimmerColorRes,
            backgroundColorRes, labelTextColorRes, iconTintColorRes, ctaColorRes, ctaTextColorRes;
    public final Float ctaCornerRadius;
    public final Integer borderColorRes;
    public final boolean alternateLayout;
    /**
     * Each rule's margin is its factor times marginScale, raised to its minMargin unless that is
     * -1; for example, factor 0.5 with marginScale 16 gives 8, and a minMargin of 10 lifts it to
     * 10.
     */
    public final List<MarginRule> marginRules;
    public final Integer marginScale, labelBackgroundColorRes, ratingBackgroundColorRes;
    public final Insets insets;
    public final Integer tintColorRes;
    public final Typeface headlineTypeface, bodyTypeface;
    public final Integer mediaBackground, fullScreenMediaBackground;
    public final boolean useParentContext;
    public final Consumer<View> onViewInflated;
    public final boolean relativeMargins;

    /** Set after construction by the few screens that want them. */
    public Integer ratingColorRes, ratingTextColor, ratingTextColorRes, imageStrokeColorRes;
    /**
     * These default to false and 0 when no screen sets them, as Java fields start that way.
     */
    public boolean mediaMarginEnabled;
    public int mediaMargin;
    public int mediaMarginPx;

    public NativeOptions(NativeAdSizeType sizeType, Integer secondaryTextColor, Integer primaryTextColor,
                         Integer shimmerColor, Integer backgroundColor, Integer ctaBackgroundColor,
                         int containerHeight, boolean flat, int cornerRadius, int errorMode, String unitId,
                         boolean border, int borderWidth, Integer borderColor, Integer ctaTextColor,
                         boolean disableShimmer, int customLayout, int customLoadingLayout, AdAlignment alignment,
                         boolean preInflate, Integer ctaColor, Integer ratingColor, String crossAdKey,
                         int crossAdLayout, model.NativeAdData defaultCrossAd, int iconPlaceholder,
                         int imagePlaceholder, boolean fullSize, Integer ratingBackgroundColor,
                         Integer secondaryTextColorRes, Integer primaryTextColorRes, Integer shimmerColorRes,
                         Integer backgroundColorRes, Integer labelTextColorRes, Integer iconTintColorRes,
                         Integer ctaColorRes, Integer ctaTextColorRes, Float ctaCornerRadius,
                         Integer borderColorRes, boolean alternateLayout, List<MarginRule> marginRules,
                         Integer marginScale, Integer labelBackgroundColorRes, Integer ratingBackgroundColorRes,
                         Insets insets, Integer tintColorRes, Typeface headlineTypeface, Typeface bodyTypeface,
                         Integer mediaBackground, Integer fullScreenMediaBackground, boolean useParentContext,
                         Consumer<View> onViewInflated, boolean relativeMargins) {
        // Each parameter goes to the field of the same name with no checks or copies, so the
        // caller's marginRules list and insets object are shared, not duplicated.
        this.sizeType = sizeType;
        this.secondaryTextColor = secondaryTextColor;
        this.primaryTextColor = primaryTextColor;
        this.shimmerColor = shimmerColor;
        this.backgroundColor = backgroundColor;
        this.ctaBackgroundColor = ctaBackgroundColor;
        this.containerHeight = containerHeight;
        this.flat = flat;
        this.cornerRadius = cornerRadius;
        this.errorMode = errorMode;
        this.unitId = unitId;
        this.border = border;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.ctaTextColor = ctaTextColor;
        this.disableShimmer = disableShimmer;
        this.customLayout = customLayout;
        this.customLoadingLayout = customLoadingLayout;
        this.alignment = alignment;
        this.preInflate = preInflate;
        this.ctaColor = ctaColor;
        this.ratingColor = ratingColor;
        this.crossAdKey = crossAdKey;
        this.crossAdLayout = crossAdLayout;
        this.defaultCrossAd = defaultCrossAd;
        this.iconPlaceholder = iconPlaceholder;
        this.imagePlaceholder = imagePlaceholder;
        this.fullSize = fullSize;
        this.ratingBackgroundColor = ratingBackgroundColor;
        this.secondaryTextColorRes = secondaryTextColorRes;
        this.primaryTextColorRes = primaryTextColorRes;
        this.shimmerColorRes = shimmerColorRes;
        this.backgroundColorRes = backgroundColorRes;
        this.labelTextColorRes = labelTextColorRes;
        this.iconTintColorRes = iconTintColorRes;
        this.ctaColorRes = ctaColorRes;
        this.ctaTextColorRes = ctaTextColorRes;
        this.ctaCornerRadius = ctaCornerRadius;
        this.borderColorRes = borderColorRes;
        this.alternateLayout = alternateLayout;
        this.marginRules = marginRules;
        this.marginScale = marginScale;
        this.labelBackgroundColorRes = labelBackgroundColorRes;
        this.ratingBackgroundColorRes = ratingBackgroundColorRes;
        this.insets = insets;
        this.tintColorRes = tintColorRes;
        this.headlineTypeface = headlineTypeface;
        this.bodyTypeface = bodyTypeface;
        this.mediaBackground = mediaBackground;
        this.fullScreenMediaBackground = fullScreenMediaBackground;
        this.useParentContext = useParentContext;
        this.onViewInflated = onViewInflated;
        this.relativeMargins = relativeMargins;
    }
}
