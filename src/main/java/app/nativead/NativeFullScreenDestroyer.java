package app.nativead;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.UiRunnable;

/**
 * Removes the fullscreen ad frame from the app container, then reports dismissal.
 */
public final class NativeFullScreenDestroyer extends t6.i_2 implements s6.a_2 {

    public final NativeFullscreenAd owner;
    public final Activity activity;
    public final ViewGroup container;
    public final AdDismissListener onFinished;

    public NativeFullScreenDestroyer(NativeFullscreenAd owner, Activity activity, ViewGroup container, AdDismissListener onFinished) {
        super(0);
        this.owner = owner;
        this.activity = activity;
        this.container = container;
        this.onFinished = onFinished;
    }


    @Override
    public final Object a() {
        NativeFullscreenAd owner = this.owner;
        if (owner.isShowing) {
            Activity activity = this.activity;
            M5.a_2.i(activity, "activity");
            ViewGroup viewGroup = this.container;
            M5.a_2.i(viewGroup, "appContainer");
            FrameLayout frameLayout = owner.adFrame;
            // Removal happens only when the frame is actually a child of the container. isShowing
            // is cleared only in that case.
            if (frameLayout != null && viewGroup.indexOfChild(frameLayout) != -1) {
                // The view removal is posted to the UI thread, but isShowing is cleared
                // immediately, so later checks see false before the frame is gone.
                activity.runOnUiThread(new UiRunnable(frameLayout, viewGroup, owner, 8));
                owner.isShowing = false;
            }
            Log.d("NativeFullScreenAd", "destroy: destroyed");
        }
        // Runs in every case, including when the ad was not showing.
        onFinished.onDismissed();
        return h6.l_2.a;
    }
}
