/*
 * Applies the colors from NativeOptions to parts of a native ad layout, with colorType choosing
 * the part. Type 0 is the CTA text view, 1 is a container's background, 2 is the label, 3 is a
 * stroke around an image inside a rounded card, and any other type is a card background. Colors
 * given as resource ids are resolved through context.getColor, while direct color ints are used as
 * they are. Callers pass it to Optional.ifPresent or forEach with a target that matches the cast
 * in its branch.
 */
package com.ixrerex.ads.nativead;

import androidx.core.view.ViewCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import adconfig.NativeOptions;
import util.DisplayUtils;

import java.util.function.Consumer;
import com.tools.control.center.simplecontrol.ios26.R;

public final class NativeColorApplier implements Consumer {
    public final int colorType;
    public final Context context;
    public final NativeOptions config;

    public NativeColorApplier(Context context, NativeOptions config, int colorType) {
        this.colorType = colorType;
        this.context = context;
        this.config = config;
    }

    /**
     * Stores the same fields as the other constructor; only the order of the arguments differs.
     */
    public NativeColorApplier(NativeOptions config, Context context, int colorType) {
        this.colorType = colorType;
        this.config = config;
        this.context = context;
    }

    @Override
    public void accept(Object target) {
        switch (colorType) {
            case 0: {
                TextView textView = (TextView) target;
                Drawable background = textView.getBackground();
                // For a GradientDrawable background, the fill color and a tint list are both set.
                // The resource id takes precedence over the direct ctaBackgroundColor.
                if (background instanceof GradientDrawable) {
                    // The corner radius can only be applied to a GradientDrawable, so other
                    // backgrounds keep their shape.
                    if (config.ctaCornerRadius != null) {
                        ((GradientDrawable) background).setCornerRadius(config.ctaCornerRadius);
                    }
                    if (config.ctaColorRes != null) {
                        ((GradientDrawable) background).setColor(context.getColor(config.ctaColorRes));
                        ViewCompat.setBackgroundTintList(textView, ColorStateList.valueOf(context.getColor(config.ctaColorRes)));
                    } else if (config.ctaBackgroundColor != null) {
                        ((GradientDrawable) background).setColor(config.ctaBackgroundColor);
                        ViewCompat.setBackgroundTintList(textView, ColorStateList.valueOf(config.ctaBackgroundColor));
                    }
                } else if (config.ctaColorRes != null) {
                    ViewCompat.setBackgroundTintList(textView, ColorStateList.valueOf(context.getColor(config.ctaColorRes)));
                } else if (config.ctaBackgroundColor != null) {
                    ViewCompat.setBackgroundTintList(textView, ColorStateList.valueOf(config.ctaBackgroundColor));
                }
                // For the text color, precedence is reversed: a direct ctaTextColor wins over
                // ctaTextColorRes. If neither is set, the view keeps its current color.
                if (config.ctaTextColor != null) {
                    textView.setTextColor(config.ctaTextColor);
                } else if (config.ctaTextColorRes != null) {
                    textView.setTextColor(context.getColor(config.ctaTextColorRes));
                }
                break;
            }
            // backgroundColorRes must be set, because it is unboxed for getColor. The same holds
            // in the default branch.
            case 1: {
                View view = (View) target;
                // A CardView gets setCardBackgroundColor so its rounded card background stays in
                // place instead of being replaced by a flat color.
                if (view instanceof CardView) {
                    ((CardView) view).setCardBackgroundColor(context.getColor(config.backgroundColorRes));
                } else {
                    view.setBackgroundColor(context.getColor(config.backgroundColorRes));
                }
                break;
            }
            case 2: {
                TextView textView = (TextView) target;
                // The label background is recolored only when it is a GradientDrawable and a
                // resource is set; the text color is applied independently of that.
                if (config.labelBackgroundColorRes != null && textView.getBackground() instanceof GradientDrawable) {
                    ((GradientDrawable) textView.getBackground()).setColor(context.getColor(config.labelBackgroundColorRes));
                }
                if (config.labelTextColorRes != null) {
                    textView.setTextColor(context.getColor(config.labelTextColorRes));
                }
                break;
            }
            case 3: {
                // The (CardView, ImageView) pair is produced by NativeViewMapper.
                Pair<CardView, ImageView> pair = (Pair<CardView, ImageView>) target;
                // The stroke is added only when the card has rounded corners and the image is
                // showing. Otherwise the image background is left untouched.
                if (((CardView) pair.first).getRadius() > 0.0f
                        && ((ImageView) pair.second).getVisibility() == View.VISIBLE) {
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setCornerRadius(((CardView) pair.first).getRadius());
                    int color;
                    // Example: with imageStrokeColorRes set but mediaMarginPx = 0, the default
                    // native_image_stroke color is used.
                    if (config.mediaMarginPx > 0 && config.imageStrokeColorRes != null) {
                        color = config.imageStrokeColorRes;
                    } else {
                        color = R.color.native_image_stroke;
                    }
                    // The stroke is 1dp converted to pixels, and its corners match the card's
                    // radius.
                    drawable.setStroke(DisplayUtils.dpToPx(1, context), context.getColor(color));
                    ((ImageView) pair.second).setBackground(drawable);
                }
                break;
            }
            default: {
                // Targets that are not a CardView are ignored in this branch.
                if (target instanceof CardView) {
                    int color = context.getColor(config.backgroundColorRes);
                    ((CardView) target).setCardBackgroundColor(color);
                }
                break;
            }
        }
    }
}
