package com.ixrerex.ads.nativead;

import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.tools.control.center.simplecontrol.ios26.R;

import adconfig.AdAlignment;
import adconfig.MediaOrientation;
import adconfig.NativeAdSizeType;
import adconfig.NativeOptions;

/**
 * The app's native ad slots: their options in the app's style, and what a slot reads from them and
 * from a loaded ad (media shape, load alignment, icon space).
 */
public final class NativeSlotOptions {
    private NativeSlotOptions() {
    }

    /** The app's native slot style in this size: its card, title and button colours. */
    public static NativeOptions appOptions(Context context, NativeAdSizeType sizeType) {
        return new NativeOptions(sizeType, context.getColor(R.color.text_primary), null, null, context.getColor(R.color.native_card),
                Color.parseColor("#FF9500"), -1, true, context.getResources().getDimensionPixelSize(R.dimen.native_corner), 1,
                null, false, 0, null, null, false, 0, 0, AdAlignment.LEFT, false, context.getColor(R.color.native_background), null,
                "", 0, null, 0, 0, false, null, null, null, null, null, null, null, null, null, null, null, false,
                null, null, null, null, null, null, null, null, null, null, false, null, true);
    }

    /** The media shape of a loaded ad: none without media, landscape when wider than tall. */
    public static MediaOrientation mediaOrientation(NativeAd nativeAd) {
        MediaContent media = nativeAd == null ? null : nativeAd.getMediaContent();
        if (media == null || media.getAspectRatio() <= 0f) {
            return MediaOrientation.NONE;
        }
        return media.getAspectRatio() > 1f ? MediaOrientation.LANDSCAPE : MediaOrientation.ALL;
    }

    /** The media aspect ratio to ask the ad loader for: 2 landscape, 1 any. */
    public static int mediaAspectRatio(MediaOrientation orientation) {
        return orientation == MediaOrientation.LANDSCAPE ? 2 : 1;
    }

    /** The size (alignment) a slot's ads are loaded for. */
    public static AdAlignment loadAlignment(NativeOptions options) {
        // Options without an alignment load for the default corner (LEFT).
        return options.alignment != null ? options.alignment : AdAlignment.LEFT;
    }

    /** A missing icon keeps its space (INVISIBLE) except in the auto layouts (ordinals 6 and 7). */
    public static boolean keepsIconSpace(NativeOptions options) {
        return options.sizeType != NativeAdSizeType.LARGE_AUTO_LAYOUT
                && options.sizeType != NativeAdSizeType.CLASSIC_AUTO_LAYOUT;
    }
}
