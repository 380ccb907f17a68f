/*
 * ProgressBar whose state restore cannot crash its screen: any Exception from the superclass
 * restore is logged as a warning and dropped, so the bar keeps whatever state it had instead of
 * failing the restore.
 */
package com.ixrerex.ads.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ProgressBar;

public final class SafeProgressBar extends ProgressBar {
    public SafeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        try {
            super.onRestoreInstanceState(state);
        } catch (Exception e) {
            Log.w("SafeProgressBar", "onRestoreInstanceState: ", e);
        }
    }
}
