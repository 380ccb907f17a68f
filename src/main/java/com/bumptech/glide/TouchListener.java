package com.bumptech.glide;

import android.content.Context;

import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

/** The start counter and screen helpers under the names the splash and home screens use. */
public final class TouchListener {
    private TouchListener() {
    }

    /** How many times the onboarding was completed. */
    public static int toggleRow(Context context) {
        return AppPrefs.getStartPageCount(context);
    }
}
