package com.bumptech.glide;

import android.content.Context;

import adconfig.NativeAdSizeType;
import adconfig.NativeOptions;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;
import com.ixrerex.ads.nativead.NativeSlotOptions;

/** The start counter and screen helpers under the names the splash and home screens use. */
public final class TouchListener {
    private TouchListener() {
    }

    /** How many times the onboarding was completed. */
    public static int toggleRow(Context context) {
        return AppPrefs.getStartPageCount(context);
    }

    /** The native slot of this screen; see NativeSlotOptions.appOptions. */
    public static NativeOptions createNativeOptions(Context context) {
        return NativeSlotOptions.appOptions(context, NativeAdSizeType.MEDIUM);
    }
}
