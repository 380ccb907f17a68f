/*
 * Adapts an Action to the Callback interface. onComplete runs the wrapped action once per call,
 * whatever the type. ControllerClickHandler's save path uses type 0. In every branch, the only
 * effect in this code is onShow.run.
 */
package app.control;

import kotlin.jvm.internal.Intrinsics;
import com.tools.control.center.simplecontrol.ios26.screen.ControllerActivity;
import com.tools.control.center.simplecontrol.ios26.screen.PreviewActivity;
import functional.Action;
import callback.Callback;

public final class ShowCallbackWrapper implements Callback {

    public final Action onShow;

    public final int type;

    public ShowCallbackWrapper(Action onShow, int type) {
        this.type = type;
        this.onShow = onShow;
    }

    @Override
    public final void onComplete() {
        int type = this.type;
        Action onShow = this.onShow;
        switch (type) {
            case 0:
                int controllerDefault = ControllerActivity.DEFAULT_VALUE;
                // Throws if onShow was null, and the check happens at completion rather than at
                // construction.
                Intrinsics.checkNotNullParameter(onShow, "$onShow");
                onShow.run();
                return;
            case 1:
                int previewDefault = PreviewActivity.defaultValue;
                Intrinsics.checkNotNullParameter(onShow, "$onShow");
                onShow.run();
                return;
            default:
                Intrinsics.checkNotNullParameter(onShow, "$onShow");
                onShow.run();
                return;
        }
    }
}
