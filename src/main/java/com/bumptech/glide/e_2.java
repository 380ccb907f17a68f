package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;


import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;


import adconfig.AdAlignment;
import adconfig.MediaOrientation;
import adconfig.NativeAdSizeType;
import adconfig.NativeOptions;
import com.tools.control.center.simplecontrol.ios26.R;

/**
 * Static helpers the screens share: the preferences file, the chosen language, view lookup, screen
 * preparation, event logging, the onboarding counter, and "show the interstitial, then go on".
 */
public final class e_2 {
    private e_2() {
    }

    /**
     * The outcome of deferred as a future: async2 SwitchLambda kind 0 settles it when deferred
     * completes, fails or is cancelled.
     */
    public static com.google.common.util.concurrent.ListenableFuture a(kotlinx.coroutines.Deferred deferred) {
        v.i_2 completer = new v.i_2();
        completer.a = deferred;
        completer.b = new v.k_2();
        deferred.invokeOnCompletion(new app.async2.SwitchLambda(0, completer, deferred));
        return completer.b.b;
    }
}
