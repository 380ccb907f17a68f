/*
 * Applies styling from NativeOptions to a single view, with styleType choosing what is done. Types
 * 0, 2 and 3 set the body typeface and 4 sets the headline typeface. Type 1 sets a background
 * color, 5 and any other type hide an image view, and 6 widens an image view's side margins.
 * NativeViewBinder uses types 5 and 7 to hide the rating icon.
 */
package com.ixrerex.ads.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import adconfig.NativeOptions;

import java.util.function.Consumer;

public final class NativeStyleApplier implements Consumer<View> {
    public final int styleType;
    public final NativeOptions config;

    public NativeStyleApplier(NativeOptions config, int styleType) {
        this.styleType = styleType;
        this.config = config;
    }

    @Override
    public void accept(View view) {
        switch (styleType) {
            case 0:
                ((TextView) view).setTypeface(config.bodyTypeface);
                break;
            case 1:
                // A CardView gets setCardBackgroundColor so its rounded card background stays in
                // place instead of being replaced.
                if (view instanceof CardView) {
                    ((CardView) view).setCardBackgroundColor(config.backgroundColor);
                } else {
                    view.setBackgroundColor(config.backgroundColor);
                }
                break;
            case 2:
                ((TextView) view).setTypeface(config.bodyTypeface);
                break;
            case 3:
                ((TextView) view).setTypeface(config.bodyTypeface);
                break;
            case 4:
                ((TextView) view).setTypeface(config.headlineTypeface);
                break;
            case 5:
                ((ImageView) view).setVisibility(NativeAdHelper.isAutoLayout(config.sizeType) ? View.GONE : View.INVISIBLE);
                break;
            case 6: {
                ViewGroup.LayoutParams lp = ((ImageView) view).getLayoutParams();
                // Only MarginLayoutParams carry margins; other layout params are left alone.
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    int margin = config.mediaMarginPx;
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                    // If either side margin is smaller than the configured margin, both sides are
                    // set to it. Example: margin 16 with left 8 and right 24 gives 16 on both
                    // sides, so the right margin shrinks.
                    if (margin > mlp.leftMargin
                            || margin > mlp.rightMargin) {
                        mlp.leftMargin = margin;
                        mlp.rightMargin = margin;
                    }
                }
                break;
            }
            // Type 7 from NativeViewBinder lands here and behaves the same as type 5.
            default:
                ((ImageView) view).setVisibility(NativeAdHelper.isAutoLayout(config.sizeType) ? View.GONE : View.INVISIBLE);
                break;
        }
    }
}
