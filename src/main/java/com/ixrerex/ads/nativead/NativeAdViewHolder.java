/*
 * Lazy, cached lookup of the views inside a native ad layout. Each cached getter searches rootView
 * for its id at most once and keeps the result even when it is null. It returns the view in an
 * Optional only when the view has the expected type, so layouts that omit a view or use another
 * type yield empty. Some getters share or duplicate lookups: getRatingView and getStarsView fill
 * the same field, while getImageView/getIconView and getRatingIconView/getSecondaryView each look
 * up one id into two separate fields. getAdLabelView and getMediaHolder skip the cache and search
 * on every call.
 */
package com.ixrerex.ads.nativead;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.MediaView;

import java.util.Optional;
import com.tools.control.center.simplecontrol.ios26.R;

// Each view is looked up once; the matching flag records that the lookup already happened.
public final class NativeAdViewHolder {
    /**
     * Root of the inflated ad layout; every lookup searches beneath it.
     */
    public final View rootView;
    public boolean mediaViewResolved = false;
    public boolean advertiserResolved = false;
    public boolean headlineResolved = false;
    public boolean callToActionResolved = false;
    public boolean imageLoaded = false;
    public boolean storeResolved = false;
    public boolean reviewLoaded = false;
    public boolean adChoicesLoaded = false;
    public boolean starRatingResolved = false;
    public boolean bodyResolved = false;
    public boolean iconResolved = false;
    public boolean secondaryLoaded = false;
    public boolean cardLoaded = false;
    public boolean priceResolved = false;
    public boolean footerLoaded = false;
    public boolean appIconLoaded = false;
    public boolean extraLoaded = false;
    /**
     * A cached view stays null when its id is absent, so the flags, not null, mark a finished
     * lookup.
     */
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
    public ImageView iconView = null;
    public View reviewView = null;
    public View cardView = null;
    public View priceView = null;
    public View appIconView = null;
    public View secondaryView = null;
    public View footerView = null;
    public boolean secondaryIconResolved = false;
    public boolean badgeResolved = false;
    public boolean reviewBackgroundResolved = false;
    public boolean coverResolved = false;
    public View secondaryIcon = null;
    public View badgeView = null;
    public View reviewBackground = null;
    public View coverView = null;

    public NativeAdViewHolder(View rootView) {
        this.rootView = rootView;
    }

    /**
     * Empty when the layout has no ad_media_card or it is not a CardView; later calls reuse the
     * stored result.
     */
    public final Optional<CardView> getCardView() {
        if (!cardLoaded) {
            cardView = rootView.findViewById(R.id.ad_media_card);
            cardLoaded = true;
        }
        return (cardView != null && cardView instanceof CardView) ? Optional.of((CardView) cardView) : Optional.empty();
    }

    /**
     * The media id must hold the ads SDK's MediaView; any other view type gives empty.
     */
    public final Optional<MediaView> getMediaView() {
        if (!mediaViewResolved) {
            mediaView = rootView.findViewById(R.id.ad_media);
            mediaViewResolved = true;
        }
        return (mediaView != null && mediaView instanceof MediaView) ? Optional.of((MediaView) mediaView) : Optional.empty();
    }

    public final Optional<TextView> getAdvertiserView() {
        if (!advertiserResolved) {
            advertiserView = rootView.findViewById(R.id.ad_advertiser);
            advertiserResolved = true;
        }
        return (advertiserView != null && advertiserView instanceof TextView) ? Optional.of((TextView) advertiserView) : Optional.empty();
    }

    public final Optional<TextView> getHeadlineView() {
        if (!headlineResolved) {
            headlineView = rootView.findViewById(R.id.ad_headline);
            headlineResolved = true;
        }
        return (headlineView != null && headlineView instanceof TextView) ? Optional.of((TextView) headlineView) : Optional.empty();
    }

    public final Optional<TextView> getCallToActionView() {
        if (!callToActionResolved) {
            callToActionView = rootView.findViewById(R.id.ad_call_to_action);
            callToActionResolved = true;
        }
        return (callToActionView != null && callToActionView instanceof TextView) ? Optional.of((TextView) callToActionView) : Optional.empty();
    }

    /**
     * Uses the same ad_app_icon id as getIconView but caches it in imageView, so each getter does
     * its own single search.
     */
    public final Optional<ImageView> getImageView() {
        if (!imageLoaded) {
            imageView = rootView.findViewById(R.id.ad_app_icon);
            imageLoaded = true;
        }
        return (imageView != null && imageView instanceof ImageView) ? Optional.of((ImageView) imageView) : Optional.empty();
    }

    public final Optional<TextView> getStoreView() {
        if (!storeResolved) {
            storeView = rootView.findViewById(R.id.ad_store);
            storeResolved = true;
        }
        return (storeView != null && storeView instanceof TextView) ? Optional.of((TextView) storeView) : Optional.empty();
    }

    /**
     * ad_choices is accepted only as an ImageView.
     */
    public final Optional<ImageView> getAdChoicesView() {
        if (!adChoicesLoaded) {
            adChoicesView = rootView.findViewById(R.id.ad_choices);
            adChoicesLoaded = true;
        }
        return (adChoicesView != null && adChoicesView instanceof ImageView) ? Optional.of((ImageView) adChoicesView) : Optional.empty();
    }

    /**
     * Returns the stars only as a TextView; a RatingBar at ad_stars gives empty here, though
     * getStarsView returns it.
     */
    public final Optional<TextView> getRatingView() {
        if (!starRatingResolved) {
            starRatingView = rootView.findViewById(R.id.ad_stars);
            starRatingResolved = true;
        }
        return (starRatingView != null && starRatingView instanceof TextView) ? Optional.of((TextView) starRatingView) : Optional.empty();
    }

    public final Optional<TextView> getBodyView() {
        if (!bodyResolved) {
            bodyView = rootView.findViewById(R.id.ad_body);
            bodyResolved = true;
        }
        return (bodyView != null && bodyView instanceof TextView) ? Optional.of((TextView) bodyView) : Optional.empty();
    }

    /**
     * Has no type test: the id is expected to be an ImageView, since assigning the found view to
     * the ImageView field casts it.
     */
    public final Optional<ImageView> getIconView() {
        if (!iconResolved) {
            iconView = rootView.findViewById(R.id.ad_app_icon);
            iconResolved = true;
        }
        return iconView != null ? Optional.of(iconView) : Optional.empty();
    }

    /**
     * instanceof alone covers null, so an absent view gives empty.
     */
    public final Optional<TextView> getPriceView() {
        if (!priceResolved) {
            priceView = rootView.findViewById(R.id.ad_price);
            priceResolved = true;
        }
        return (priceView instanceof TextView) ? Optional.of((TextView) priceView) : Optional.empty();
    }

    /** The "Ad" label. */
    public final Optional<View> getAdLabelView() {
        // Uncached, so the tree is searched on every call.
        return Optional.ofNullable(rootView.findViewById(R.id.ad_label));
    }

    /** The stars: a RatingBar, or a TextView showing the value. */
    public final Optional<View> getStarsView() {
        // Shares starRatingView and its flag with getRatingView, so whichever runs first does the
        // only lookup.
        if (!starRatingResolved) {
            starRatingView = rootView.findViewById(R.id.ad_stars);
            starRatingResolved = true;
        }
        return Optional.ofNullable(starRatingView);
    }

    /** The small icon beside the rating. */
    public final Optional<ImageView> getRatingIconView() {
        if (!secondaryIconResolved) {
            secondaryIcon = rootView.findViewById(R.id.ad_rating_icon);
            secondaryIconResolved = true;
        }
        return secondaryIcon instanceof ImageView ? Optional.of((ImageView) secondaryIcon) : Optional.empty();
    }

    /**
     * Looks up the same ad_rating_icon as getRatingIconView, cached separately and returned
     * without a type test.
     */
    public final Optional<View> getSecondaryView() {
        if (!secondaryLoaded) {
            secondaryView = rootView.findViewById(R.id.ad_rating_icon);
            secondaryLoaded = true;
        }
        return Optional.ofNullable(secondaryView);
    }

    /** The card that holds the media. */
    public final Optional<View> getMediaHolder() {
        // Same id as getCardView, but uncached and untyped.
        return Optional.ofNullable(rootView.findViewById(R.id.ad_media_card));
    }
}
