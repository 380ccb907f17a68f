/*
 * A coroutine body that, when run, adds a view to a container and sets a NativeClickAction with
 * code 0 as the view's click listener.
 */
package app.nativead;

import android.view.View;
import android.view.ViewGroup;

import app.storage.Analytics;

public final class NativeViewAttacher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final ViewGroup container;
    public final View view;

    public NativeViewAttacher(ViewGroup viewGroup, View view, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.container = viewGroup;
        this.view = view;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new NativeViewAttacher(container, view, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for this continuation and runs the body straight away. Since
        // there is no suspension point, the work finishes inside invoke.
        NativeViewAttacher attacher = (NativeViewAttacher) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        attacher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);

        // Android throws if the view already has a parent, so the caller must pass a detached
        // view.
        container.addView(view);
        view.setOnClickListener(new NativeClickAction(0));

        return kotlin.Unit.INSTANCE;
    }
}
