/*
 * Builds the (CardView, ImageView) pair that NativeColorApplier type 3 uses to draw an image
 * stroke. Interaction 0 takes a CardView and maps the holder's image view through a nested mapper
 * with interaction 1. That nested mapper pairs the captured card with the image view it receives.
 */
package com.ixrerex.ads.nativead;

import android.util.Pair;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import java.util.function.Function;

public final class NativeViewMapper implements Function {

    public final int interaction;
    public final Object holder; // NativeAdViewHolder (interaction=0), CardView otherwise

    public NativeViewMapper(Object holder, int interaction) {
        this.interaction = interaction;
        this.holder = holder;
    }

    @Override
    public Object apply(Object cv) {
        switch (interaction) {
            case 0: {
                NativeAdViewHolder holder = (NativeAdViewHolder) this.holder;
                CardView cardView = (CardView) cv;
                // The result is the holder's image-view result mapped into a pair, so when no
                // image view is present the mapping never runs.
                return holder.getImageView()
                        .map(new NativeViewMapper(cardView, 1));
            }
            default: {
                CardView cardView = (CardView) this.holder;
                ImageView imageView = (ImageView) cv;
                return new Pair<>(cardView, imageView);
            }
        }
    }
}
