/*
 * Draws a row of dot views marking pages, one of them highlighted. setItemCount adds itemCount
 * dots, each with its own GradientDrawable background in unfocusedColor, and setFocusedItem
 * recolors every child so only the one at focusedItem shows focusedColor. Dots added after
 * setFocusedItem start unfocused, so setItemCount has to be called first.
 */
package com.ixrerex.started.startpage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public final class StartPageIndicator extends LinearLayout {
    /**
     * Size and margin are raw pixels, read only when setItemCount builds the dots, so they must be
     * set before that call.
     */
    public int dotSize = 20;
    public int dotMargin = 5;
    public int unfocusedColor = -12303292;
    public int focusedItem;
    public int focusedColor = -7829368;
    public int itemCount;

    public final int getFocusedItem() {
        return this.focusedItem;
    }

    public final void setFocusedItem(int focusedItem) {
        this.focusedItem = focusedItem;
        int childCount = this.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View child = this.getChildAt(i);
            Drawable background = child.getBackground();
            GradientDrawable drawable = null;
            if (background instanceof GradientDrawable) {
                drawable = (GradientDrawable) background;
            }

            if (drawable != null) {
                // With four dots and focusedItem 2, child 2 gets focusedColor and children 0, 1
                // and 3 get unfocusedColor; an index outside the range, such as the initial -1,
                // leaves every dot unfocused.
                drawable.setColor(i == this.focusedItem ? this.focusedColor : this.unfocusedColor);
            }
        }

    }

    public final int getItemCount() {
        return this.itemCount;
    }

    public final void setItemCount(int itemCount) {
        this.itemCount = itemCount;

        for (int i = 0; i < itemCount; ++i) {
            View dot = (new View(this.getContext()));
            LayoutParams params = new LayoutParams(this.dotSize, this.dotSize);
            params.setMarginStart(this.dotMargin);
            params.setMarginEnd(this.dotMargin);
            dot.setLayoutParams(params);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(1);
            drawable.setColor(this.unfocusedColor);
            dot.setBackground(drawable);
            this.addView(dot);
        }

    }

    public StartPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Replaces the field's default of 0 so that no dot counts as focused before setFocusedItem
        // runs.
        this.focusedItem = -1;
    }
}
