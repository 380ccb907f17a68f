/*
 * Handles a click on a fullscreen native ad's close control. If the owning NativeFullscreenAd is
 * still showing, it launches a DestroyNativeAdJob in the activity's coroutine scope, passing the
 * show callback, the ad and the close and remove flags. The dismiss listener runs either way.
 */
package app.nativead;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import callback.ShowCallback;
import logging.AdLogger;
import app.storage.Analytics;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdClickListener implements View.OnClickListener {

    /**
     * All eight fields are set once in the constructor. onClick reads manager, activity and
     * dismissListener itself and forwards the rest to the destroy job.
     */
    public final NativeFullscreenAd manager;
    public final Activity activity;
    public final ShowCallback callbacks;
    public final NativeAd nativeAd;
    public final boolean closeAfterClick;
    public final ViewGroup adContainer;
    public final boolean removeOnClose;
    public final AdDismissListener dismissListener;

    public NativeAdClickListener(
            NativeFullscreenAd adManager,
            Activity activity,
            ShowCallback showCallback,
            NativeAd nativeAd,
            boolean closeAfterClick,
            ViewGroup adContentContainer,
            boolean removeOnClose,
            AdDismissListener adScreenCallback
    ) {
        this.manager = adManager;
        this.activity = activity;
        this.callbacks = showCallback;
        this.nativeAd = nativeAd;
        this.closeAfterClick = closeAfterClick;
        this.adContainer = adContentContainer;
        this.removeOnClose = removeOnClose;
        this.dismissListener = adScreenCallback;
    }

    @Override
    public final void onClick(View view) {
        NativeFullscreenAd manager = this.manager;
        boolean showing = manager.isShowing;
        if (showing) {
            Analytics.launch(AdLogger.scopeOf(activity), null, null, new DestroyNativeAdJob(manager, callbacks, nativeAd, closeAfterClick, adContainer, removeOnClose), 3);
        }
        // Runs whether or not the ad was showing, right after the launch call returns. A listener
        // here should not assume the destroy job has finished.
        this.dismissListener.onDismissed();
        Log.d("NativeFullScreenAd", "show: click closed");
    }
}
