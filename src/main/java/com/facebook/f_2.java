package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.ixrerex.ads.nativead.NativeAdManager;

import nativeads.NativeAdHandler;

/**
 * The inline native ad of the app's own screens (key in_app_native_id): one cached native
 * manager, shown in whichever screen container asks for it. a names the slot, b is put in front
 * of its remote-config key.
 */
public final class f_2 implements NativeAdHandler {
    public String a = "";
    public String b = "";
    public final NativeAdManager manager = new NativeAdManager();

    public void a(Context context, String adUnitId, String configKey) {
        manager.initialize(context, adUnitId, b + configKey);
    }

    @Override
    public void show(Activity activity, Object owner, FrameLayout container, Object options) {
        manager.applyNative(container, (adconfig.NativeOptions) options);
        manager.loadNative(manager::updateViews);
    }
}
