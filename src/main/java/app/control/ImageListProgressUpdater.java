/*
 * Coroutine step for the image list screen that toggles its progress view. create copies the flag
 * in from the Boolean argument, and invoke builds a fresh instance and runs the body at once.
 */
package app.control;

import android.widget.LinearLayout;

import app.binding.ImageListBinding;
import app.coroutines.CoroutineUtils;

import com.tools.control.center.simplecontrol.ios26.screen.ImageListActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

/**
 * Coroutine body driven by a loading flag: true makes viewProgress VISIBLE, and false makes it
 * GONE.
 */
public final class ImageListProgressUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only in create; a body run without create sees the default false and hides the view.
     */
    public boolean loading;
    public final ImageListActivity activity;

    public ImageListProgressUpdater(ImageListActivity imageListActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = imageListActivity;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        boolean loading = this.loading;
        ImageListActivity imageListActivity = this.activity;
        if (loading) {
            // Both branches read binding again and throw if the activity has not set it yet.
            ImageListBinding imageListBinding = imageListActivity.binding;
            if (imageListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LinearLayout viewProgress = (LinearLayout) imageListBinding.viewProgress;
            Intrinsics.checkNotNullExpressionValue(viewProgress, "viewProgress");
            viewProgress.setVisibility(View.VISIBLE);
        } else {
            ImageListBinding imageListBinding2 = imageListActivity.binding;
            if (imageListBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LinearLayout viewProgress2 = (LinearLayout) imageListBinding2.viewProgress;
            Intrinsics.checkNotNullExpressionValue(viewProgress2, "viewProgress");
            // GONE rather than INVISIBLE also frees the space the view took in the layout.
            viewProgress2.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        ImageListProgressUpdater imageListProgressUpdater = new ImageListProgressUpdater(this.activity, continuation);
        // Unboxing throws NullPointerException for a null argument and ClassCastException for a
        // non-Boolean one.
        imageListProgressUpdater.loading = ((Boolean) obj).booleanValue();
        return imageListProgressUpdater;
    }

    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // The flag is unboxed and boxed again before create, so a wrong type already fails here.
        ImageListProgressUpdater imageListProgressUpdater = (ImageListProgressUpdater) create(Boolean.valueOf(booleanValue), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so this runs synchronously and returns Unit.
        imageListProgressUpdater.invokeSuspend(unit);
        return unit;
    }
}
