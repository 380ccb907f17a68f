package com.ixrerex.ads.nativead;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.MediaView;

import java.util.Optional;

// Each view is looked up once; the matching flag records that the lookup already happened.
public final class NativeAdViewHolder {
    /**
     * Each *Loaded flag is set after the first lookup even when findViewById returned null, so a
     * missing view is never searched for again.
     */
    public final View rootView;
    public boolean mediaLoaded = false;
    public boolean advertiserLoaded = false;
    public boolean headlineLoaded = false;
    public boolean callToActionLoaded = false;
    public boolean imageLoaded = false;
    public boolean storeLoaded = false;
    public boolean reviewLoaded = false;
    public boolean adChoicesLoaded = false;
    public boolean ratingLoaded = false;
    public boolean bodyLoaded = false;
    public boolean iconLoaded = false;
    public boolean secondaryLoaded = false;
    public boolean cardLoaded = false;
    public boolean priceLoaded = false;
    public boolean footerLoaded = false;
    public boolean appIconLoaded = false;
    public boolean extraLoaded = false;
    public View mediaView = null;
    public View advertiserView = null;
    public View headlineView = null;
    public View callToActionView = null;
    public View imageView = null;
    public View storeView = null;
    public View starRatingView = null;
    public View adChoicesView = null;
    public View ratingView = null;
    public View bodyView = null;
    /**
     * This field is typed ImageView, so a view with that id of another type throws
     * ClassCastException at lookup instead of yielding empty.
     */
    public ImageView iconView = null;
    public View reviewView = null;
    public View cardView = null;
    public View priceView = null;
    public View appIconView = null;
    public View secondaryView = null;
    public View footerView = null;

    /**
     * Every lookup searches only below rootView.
     */
    public NativeAdViewHolder(View rootView) {
        this.rootView = rootView;
    }

    /**
     * Empty when the id is absent or the view is not a CardView; the lookup runs only on the first
     * call.
     */
    public final Optional getCardView() {
        if (!cardLoaded) {
            cardView = rootView.findViewById(2131362154);
            cardLoaded = true;
        }
        return (cardView != null && cardView instanceof CardView) ? Optional.of((CardView) cardView) : Optional.empty();
    }

    public final Optional getMediaView() {
        if (!mediaLoaded) {
            mediaView = rootView.findViewById(2131361884);
            mediaLoaded = true;
        }
        return (mediaView != null && mediaView instanceof MediaView) ? Optional.of((MediaView) mediaView) : Optional.empty();
    }

    public final Optional getAdvertiserView() {
        if (!advertiserLoaded) {
            advertiserView = rootView.findViewById(2131361881);
            advertiserLoaded = true;
        }
        return (advertiserView != null && advertiserView instanceof TextView) ? Optional.of((TextView) advertiserView) : Optional.empty();
    }

    public final Optional getHeadlineView() {
        if (!headlineLoaded) {
            headlineView = rootView.findViewById(2131361870);
            headlineLoaded = true;
        }
        return (headlineView != null && headlineView instanceof TextView) ? Optional.of((TextView) headlineView) : Optional.empty();
    }

    public final Optional getCallToActionView() {
        if (!callToActionLoaded) {
            callToActionView = rootView.findViewById(2131361873);
            callToActionLoaded = true;
        }
        return (callToActionView != null && callToActionView instanceof TextView) ? Optional.of((TextView) callToActionView) : Optional.empty();
    }

    public final Optional getImageView() {
        if (!imageLoaded) {
            imageView = rootView.findViewById(2131361867);
            imageLoaded = true;
        }
        return (imageView != null && imageView instanceof ImageView) ? Optional.of((ImageView) imageView) : Optional.empty();
    }

    public final Optional getStoreView() {
        if (!storeLoaded) {
            storeView = rootView.findViewById(2131361886);
            storeLoaded = true;
        }
        return (storeView != null && storeView instanceof TextView) ? Optional.of((TextView) storeView) : Optional.empty();
    }

    public final Optional getAdChoicesView() {
        if (!adChoicesLoaded) {
            adChoicesView = rootView.findViewById(2131361888);
            adChoicesLoaded = true;
        }
        return (adChoicesView != null && adChoicesView instanceof ImageView) ? Optional.of((ImageView) adChoicesView) : Optional.empty();
    }

    public final Optional getRatingView() {
        if (!ratingLoaded) {
            ratingView = rootView.findViewById(2131361890);
            ratingLoaded = true;
        }
        return (ratingView != null && ratingView instanceof TextView) ? Optional.of((TextView) ratingView) : Optional.empty();
    }

    public final Optional getBodyView() {
        if (!bodyLoaded) {
            bodyView = rootView.findViewById(2131361866);
            bodyLoaded = true;
        }
        return (bodyView != null && bodyView instanceof TextView) ? Optional.of((TextView) bodyView) : Optional.empty();
    }

    public final Optional getIconView() {
        if (!iconLoaded) {
            iconView = rootView.findViewById(2131361869);
            iconLoaded = true;
        }
        // The field type already fixes the class, so null is the only empty case.
        return iconView != null ? Optional.of(iconView) : Optional.empty();
    }

    public final Optional getPriceView() {
        if (!priceLoaded) {
            priceView = rootView.findViewById(2131361883);
            priceLoaded = true;
        }
        // instanceof is false for null, so this one check covers both the missing and the
        // wrong-type case.
        return (priceView instanceof TextView) ? Optional.of((TextView) priceView) : Optional.empty();
    }

}
