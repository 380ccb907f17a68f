/*
 * Applies one color to a view. Types 0 to 3 set it as the text color of a TextView, and any other
 * type tints an ImageView through a single-color ColorStateList. Because color is unboxed in every
 * branch, it must be non-null.
 */
package com.ixrerex.ads.nativead;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.function.Consumer;

public final class TextColorApplier implements Consumer<View> {
    public final int colorType; // 0-3 text color, otherwise image tint
    public final Integer color;

    public TextColorApplier(Integer color, int colorType) {
        this.colorType = colorType;
        this.color = color;
    }

    @Override
    public void accept(View view) {
        switch (colorType) {
            case 0:
                ((TextView) view).setTextColor(color);
                break;
            case 1:
                ((TextView) view).setTextColor(color);
                break;
            case 2:
                ((TextView) view).setTextColor(color);
                break;
            case 3:
                ((TextView) view).setTextColor(color);
                break;
            default:
                ((ImageView) view).setImageTintList(ColorStateList.valueOf(color));
                break;
        }
    }
}
