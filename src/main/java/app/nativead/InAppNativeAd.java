package app.nativead;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixrerex.ads.nativead.ActivityNativeAdManager;

import nativeads.NativeAdHandler;

/**
 * The inline native ad of the app's own screens (key in_app_native_id): the per-screen native
 * manager, shown in whichever screen container asks for it. slotName names the slot, keyPrefix is
 * put in front of its remote-config key.
 */
public final class InAppNativeAd implements NativeAdHandler {
    public String slotName = "";
    public String keyPrefix = "";
    public final ActivityNativeAdManager manager = new ActivityNativeAdManager();

    public void setAdConfig(Context context, String adUnitId, String configKey) {
        manager.setAdConfig(context, adUnitId, keyPrefix + configKey);
    }

    @Override
    public void show(Activity activity, Object owner, FrameLayout container, Object options) {
        manager.show((ViewModelStoreOwner) activity, (LifecycleOwner) owner, container, (adconfig.NativeOptions) options);
    }
}
