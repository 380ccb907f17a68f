/*
 * Coroutine body that takes a Boolean and switches both the control preview and the top bar button
 * of ControllerActivity. create copies the Boolean into enabled on a fresh instance, and invoke
 * builds that instance and runs invokeSuspend once. invokeSuspend first passes the flag to the
 * preview adapter, then sets the top bar action. When true, the button shows Save wired to
 * ControllerClickHandler code 1; when false, it shows Edit wired to code 2.
 */
package app.control;

import viewbindings.ControllerBinding;
import kotlin.jvm.internal.Intrinsics;
import com.tools.control.center.simplecontrol.ios26.screen.ControllerActivity;
import kotlin.Unit;
import app.coroutines.CoroutineUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import toolbar.TopBarBinding;
import preview.ControlPreviewAdapter;
import com.tools.control.center.simplecontrol.ios26.R;

public final class PreviewToggler extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create from the incoming value; invokeSuspend reads it.
     */
    public boolean enabled;

    public final ControllerActivity activity;

    public PreviewToggler(ControllerActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PreviewToggler previewToggler = new PreviewToggler(this.activity, continuation);
        // Unboxing throws NullPointerException for a null value, and a non-Boolean value fails the
        // cast.
        previewToggler.enabled = (Boolean) value;
        return previewToggler;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Boolean enabled = (Boolean) value;
        // The unboxed value is discarded; the call only makes a null value fail here, before
        // create.
        enabled.booleanValue();
        PreviewToggler previewToggler = (PreviewToggler) create(enabled, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        previewToggler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        boolean enabled = this.enabled;
        ControllerActivity controllerActivity = this.activity;
        // controlAdapter and binding are both late-initialised. Running this before the activity
        // sets them throws UninitializedPropertyAccessException.
        ControlPreviewAdapter controlPreviewInflater = controllerActivity.controlAdapter;
        if (controlPreviewInflater == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controlPreviewInflater");
            throw null;
        }
        controlPreviewInflater.setPreviewEnabled(enabled);
        TopBarBinding topBarBinding;
        String string;
        ControllerClickHandler clickHandler;
        // The label and the handler code are chosen together, so the button text always matches
        // what a press does.
        if (enabled) {
            ControllerBinding screenBinding = controllerActivity.binding;
            if (screenBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            topBarBinding = (TopBarBinding) screenBinding.topBar;
            Intrinsics.checkNotNullExpressionValue(topBarBinding, "topBar");
            string = controllerActivity.getString(R.string.save);
            clickHandler = new ControllerClickHandler(controllerActivity, 1);
        } else {
            ControllerBinding screenBinding2 = controllerActivity.binding;
            if (screenBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            topBarBinding = (TopBarBinding) screenBinding2.topBar;
            Intrinsics.checkNotNullExpressionValue(topBarBinding, "topBar");
            string = controllerActivity.getString(R.string.edit);
            clickHandler = new ControllerClickHandler(controllerActivity, 2);
        }
        // Reached after either branch, so each toggle sets exactly one label and one handler on
        // the top bar.
        topBarBinding.setAction(string, clickHandler);
        return Unit.INSTANCE;
    }
}
