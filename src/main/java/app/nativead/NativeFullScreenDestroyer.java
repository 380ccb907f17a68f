/*
 * A no-argument Kotlin function that tears down a fullscreen native ad. When the owner is showing
 * and its ad frame is a child of the given container, the frame is removed on the UI thread and
 * the owner is marked as not showing. The finish listener is notified afterwards in every case.
 */
package app.nativead;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;


public final class NativeFullScreenDestroyer extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {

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
    public final Object invoke() {
        NativeFullscreenAd owner = this.owner;
        if (owner.isShowing) {
            Activity activity = this.activity;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
            ViewGroup viewGroup = this.container;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "appContainer");
            FrameLayout frameLayout = owner.adFrame;
            // If the frame is null or not in the container, isShowing stays true; only the log
            // line and the listener run.
            if (frameLayout != null && viewGroup.indexOfChild(frameLayout) != -1) {
                // runOnUiThread runs at once when already on the UI thread and posts otherwise.
                // isShowing can therefore be false before the view is actually gone.
                activity.runOnUiThread(() -> viewGroup.removeView(frameLayout));
                owner.isShowing = false;
            }
            Log.d("NativeFullScreenAd", "destroy: destroyed");
        }
        onFinished.onDismissed();
        return kotlin.Unit.INSTANCE;
    }
}
