package adlisteners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.ixrerex.ads.nativead.NativeAdModel;
import com.ixrerex.ads.nativead.NativeAdsData;

import adclick.AdClickListener;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

/**
 * The ad listener of one native load: a failure is logged, resumes the waiting load with null and
 * tells the model's onError; an impression marks the ad shown and tells its onLoaded; a click is
 * logged.
 */
public final class AdFailedToLoadListener extends AdListener {
    private final NativeAdModel model;
    private final AdClickListener holder;
    /** Filled by NativeAdLoadedListener with the loaded NativeAdsData. */
    private final Ref.ObjectRef loadedAd;

    public AdFailedToLoadListener(NativeAdModel model, AdClickListener holder, Ref.ObjectRef loadedAd) {
        this.model = model;
        this.holder = holder;
        this.loadedAd = loadedAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.d("NativeAdModel", "onAdFailedToLoad: " + error.getMessage());
        model.logEvent3("ad_load_failed", 0.0, error.getMessage());
        Continuation continuation = holder.a;
        holder.a = null;
        if (continuation != null) {
            continuation.resumeWith(null);
        }
        if (model.onError != null) {
            model.onError.call();
        }
    }

    @Override
    public void onAdImpression() {
        NativeAdModel.logSimpleEvent(model, "ad_show");
        if (loadedAd.element instanceof NativeAdsData) {
            NativeAdsData data = (NativeAdsData) loadedAd.element;
            // Marks the ad as shown: the repository then drops it and the slot may refresh.
            data.impressedTime = System.currentTimeMillis();
            model.trackReloadNative("impressed", data.nativeAd);
        }
        if (model.onLoaded != null) {
            model.onLoaded.call();
        }
    }

    @Override
    public void onAdClicked() {
        NativeAdModel.logSimpleEvent(model, "ad_click");
    }
}
