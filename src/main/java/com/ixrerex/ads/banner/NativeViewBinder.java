/*
 * A consumer whose type code, fixed at construction, picks one binding step for a banner fallback,
 * a native ad view or an app-open ad. The owner and target are cast to the types that code
 * expects, and the accepted object is the value being bound. Several codes load an image with
 * Glide, attach a rating or a click listener, or fetch a native image on a background thread. The
 * default shows the resume manager's app-open ad on the given activity and then empties the
 * holder.
 */
package com.ixrerex.ads.banner;

import ads.resume.ResumeAdsManager;


import util.Holder;

import tasks.ImageLoadTask;



import model.NativeAdData;


import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ixrerex.ads.nativead.NativeAdHelper;
import com.ixrerex.ads.nativead.NativeAdViewHolder;
import com.ixrerex.ads.nativead.NativeAdsData;
import com.ixrerex.ads.nativead.NativeClickListener2;

import java.util.List;
import java.util.function.Consumer;
import app.util.Failures;

public final class NativeViewBinder implements Consumer {
    public final int type;
    public final Object owner;
    public final Object target;

    /**
     * Unlike the other consumers here, this one takes the type code as its first argument.
     */
    public NativeViewBinder(int i, Object obj, Object obj2) {
        this.type = i;
        this.owner = obj;
        this.target = obj2;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int type = this.type;
        Object target = this.target;
        Object owner = this.owner;
        switch (type) {
            case 0:
                BannerAdsManagerImpl bannerAdsManagerImpl = (BannerAdsManagerImpl) owner;
                ImageView imageView = (ImageView) target;
                List list = (List) obj;
                bannerAdsManagerImpl.getClass();
                // Only the first URL is used; an empty list leaves the view as it was.
                if (!list.isEmpty()) {
                    String str = (String) list.get(0);
                    Glide.with(imageView).load(str).into(imageView);
                }
                return;
            case 1:
                Failures.unexpectedValue(obj);
                throw null;
            case 2:
                NativeAdHelper nativeAdHelper = (NativeAdHelper) owner;
                NativeAdsData nativeAdsData = (NativeAdsData) target;
                NativeAdView nativeAdView = (NativeAdView) obj;
                nativeAdHelper.getClass();
                // Copies the ad's star rating into the view's rating view through the helper's
                // static binder.
                NativeAdHelper.bindRating(nativeAdView.getStarRatingView(), nativeAdsData.nativeAd.getStarRating());
                return;
            case 3:
                NativeAdHelper nativeAdHelper2 = (NativeAdHelper) owner;
                NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) target;
                View view = (View) obj;
                nativeAdHelper2.getClass();
                // Each clicked view gets its own listener, tied to the helper and the view holder.
                view.setOnClickListener(new NativeClickListener2(nativeAdHelper2, nativeAdViewHolder, view, 0));
                return;
            case 4:
                NativeAdHelper nativeAdHelper3 = (NativeAdHelper) owner;
                NativeAd nativeAd = (NativeAd) target;
                ImageView imageView2 = (ImageView) obj;
                nativeAdHelper3.getClass();
                // Goes on only when the first image and its URI both exist; otherwise the view is
                // left untouched.
                if (!nativeAd.getImages().isEmpty() && nativeAd.getImages().get(0) != null && ((NativeAd.Image) nativeAd.getImages().get(0)).getUri() != null) {
                    Uri uri = ((NativeAd.Image) nativeAd.getImages().get(0)).getUri();
                    // The helper caches one bitmap with its URI. A matching URI with a cached
                    // bitmap is set directly; anything else starts an ImageLoadTask on a new
                    // thread and passes it the helper's current session value, the URI and the
                    // view.
                    if (uri == null || !uri.equals(nativeAdHelper3.uri) || nativeAdHelper3.bitmap == null) {
                        int session = nativeAdHelper3.session;
                        new Thread(new ImageLoadTask(nativeAdHelper3, uri, session, imageView2, 2)).start();
                    } else {
                        imageView2.setImageBitmap(nativeAdHelper3.bitmap);
                    }
                }
                return;
            case 5:
                NativeAd nativeAd2 = (NativeAd) target;
                Failures.unexpectedValue(obj);
                if (nativeAd2.getMediaContent() != null) {
                    Drawable drawable = nativeAd2.getMediaContent().getMainImage();
                }
                throw null;
            case 6:
                NativeAdHelper nativeAdHelper4 = (NativeAdHelper) owner;
                ImageView imageView3 = (ImageView) target;
                List list2 = (List) obj;
                nativeAdHelper4.getClass();
                if (!list2.isEmpty()) {
                    String str2 = (String) list2.get(0);
                    RequestBuilder request = Glide.with(imageView3).load(str2);
                    // Same first-URL rule as code 0, plus the helper's image placeholder when its
                    // id is not zero.
                    int placeholder = nativeAdHelper4.options.imagePlaceholder;
                    if (placeholder != 0) {
                        request = (RequestBuilder) request.placeholder(placeholder);
                    }
                    request.into(imageView3);
                }
                return;
            case 7:
                NativeAdHelper nativeAdHelper5 = (NativeAdHelper) owner;
                NativeAdData nativeAdData = (NativeAdData) target;
                ImageView imageView4 = (ImageView) obj;
                nativeAdHelper5.getClass();
                // Skipped when the icon URL or the helper's context is null. A non-zero icon
                // placeholder is shown only on a load error, and exceptions from Glide are logged,
                // not thrown.
                if (nativeAdData.getIconUrl() != null) {
                    Context context = nativeAdHelper5.context;
                    if (context != null) {
                        try {
                            (nativeAdHelper5.options.iconPlaceholder != 0 ? (RequestBuilder) Glide.with(context).load(nativeAdData.getIconUrl()).error(nativeAdHelper5.options.iconPlaceholder) : Glide.with(context).load(nativeAdData.getIconUrl())).into(imageView4);
                        } catch (Exception e) {
                            Log.d("NativeHelper", "populateProAdView: ", e);
                        }
                    }
                }
                return;
            default:
                ResumeAdsManager resumeAdsManager = (ResumeAdsManager) owner;
                Holder holder = (Holder) target;
                Activity activity = (Activity) obj;
                // The holder is emptied after show is called on the app-open ad.
                resumeAdsManager.appOpenAd.show(activity);
                holder.value = null;
                return;
        }
    }
}
