/*
 * Abstract NativeAdSlot subtype whose static load first checks the context, the ad unit id and the
 * request, throwing NullPointerException with a message that names the null one.
 */
package app.ads.admanager;

import android.content.Context;

import androidx.annotation.NonNull;

import adslot.NativeAdSlot;
import java.util.Objects;

public abstract class AdManagerAdLoader extends NativeAdSlot {

    public static void load(@NonNull Context context, @NonNull String adUnitId,
            @NonNull AdManagerRequest adRequest,
            @NonNull AdManagerFullScreenCallback callback) {
        Objects.requireNonNull(context, "Context cannot be null.");
        Objects.requireNonNull(adUnitId, "AdUnitId cannot be null.");
        Objects.requireNonNull(adRequest, "AdManagerAdRequest cannot be null.");
        throw null;
    }
}
