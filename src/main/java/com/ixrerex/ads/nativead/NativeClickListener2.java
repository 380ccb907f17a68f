/*
 * One click listener class serving two screens, chosen by kind: 0 hides a native ad and restores
 * its layout, and any other value skips wallpaper selection on a start screen. The three stored
 * objects are untyped and their meaning depends on kind, so the constructor's argument order
 * (target, holder, payload) must match the casts in onClick or the click throws
 * ClassCastException.
 */
package com.ixrerex.ads.nativead;

import android.view.View;
import android.view.ViewGroup;

import com.ixrerex.ads.banner.ViewActionConsumer;

import start.BaseStartActivity;

public final class NativeClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object holder;
    public final Object payload;

    public NativeClickListener2(Object payload, Object view, Object obj, int i) {
        this.kind = i;
        this.target = payload;
        this.holder = view;
        this.payload = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.payload;
        Object obj2 = this.holder;
        Object obj3 = this.target;
        // Kind 0: target is a NativeAdHelper, holder a NativeAdViewHolder and payload the
        // container view to hide.
        switch (i) {
            case 0:
                NativeAdHelper helper= (NativeAdHelper) obj3;
                NativeAdViewHolder nativeAdViewHolder= (NativeAdViewHolder) obj2;
                View container = (View) obj;
                helper.getClass();
                nativeAdViewHolder.getMediaView().ifPresent(new ViewActionConsumer(15));
                // 8 is View.GONE and -2 below is WRAP_CONTENT, so the ad root shrinks to fit what
                // stays visible.
                container.setVisibility(8);
                View rootView = nativeAdViewHolder.rootView;
                ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
                // When the root has no layout params, both its height and the loading view are
                // left unchanged.
                if (layoutParams != null) {
                    layoutParams.height = -2;
                    rootView.setLayoutParams(layoutParams);
                    helper.loadingView.setVisibility(8);
                }
                return;
            default:
                kotlin.jvm.functions.Function2 onSelectedWallpaper= (kotlin.jvm.functions.Function2) obj3;
                BaseStartActivity wallpaperScreen= (BaseStartActivity) obj2;
                kotlin.jvm.functions.Function0 onSkipWallpaperClick= (kotlin.jvm.functions.Function0) obj;
                // These throw if any of the three stored values is null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSelectedWallpaper, "$onSelectedWallpaper");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wallpaperScreen, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSkipWallpaperClick, "$onSkipWallpaperClick");
                // Reports (-1, -1) to the selection callback and resets selectedIndex to -1 before
                // the skip callback runs, so no wallpaper index stays selected.
                onSelectedWallpaper.invoke(-1, -1);
                wallpaperScreen.selectedIndex = -1;
                onSkipWallpaperClick.invoke();
        }
    }
}
