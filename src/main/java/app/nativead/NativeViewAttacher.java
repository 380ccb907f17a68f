package app.nativead;

import android.view.View;
import android.view.ViewGroup;

import app.storage.Analytics;

/**
 * Coroutine body of arity 2 that adds the ad view to its container and sets a click listener on
 * it.
 */
public final class NativeViewAttacher extends n6.i_2 implements s6.p_2 {

    public final ViewGroup container;
    public final View view;

    public NativeViewAttacher(ViewGroup viewGroup, View view, l6.g_2 continuation) {
        super(2, continuation);
        this.container = viewGroup;
        this.view = view;
    }

    @Override
    public final l6.g_2 create(Object obj, l6.g_2 continuation) {
        return new NativeViewAttacher(container, view, continuation);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        // Each invocation builds a fresh instance through create and runs it immediately.
        NativeViewAttacher attacher = (NativeViewAttacher) create((D6.y_2) obj, (l6.g_2) obj2);
        h6.l_2 unit = h6.l_2.a;
        attacher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Analytics.throwOnFailure(obj);

        container.addView(view);
        // Code 0 takes the default branch of NativeClickAction, so taps on the view are absorbed
        // with no effect.
        view.setOnClickListener(new NativeClickAction(0));

        return h6.l_2.a;
    }
}
