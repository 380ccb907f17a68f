/*
 * Coroutine body that reacts to each lifecycle state emitted for a screen's native ad. create
 * copies the captured owner, view model, manager, callbacks and screen into a fresh instance that
 * holds the incoming state. invoke builds that instance and runs it at once. invokeSuspend then
 * acts on two states only: one destroys the manager and clears the model's load and error hooks,
 * the other points the model at the screen and reinstalls both hooks.
 */
package com.ixrerex.ads.nativead;

import android.util.Log;

public final class LifecycleEventHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object result;
    public final NativeAdHelper manager;
    public final androidx.lifecycle.LifecycleOwner owner;
    public final NativeAdViewModel viewModel;
    public final String screen;
    public final callbacks.Callback onShow;
    public final callbacks.Callback onHide;

    public LifecycleEventHandler(androidx.lifecycle.LifecycleOwner owner, NativeAdViewModel viewModel, NativeAdHelper manager,
                                 callbacks.Callback onShow, callbacks.Callback onHide, String screen, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches Function2: the lifecycle state plus the continuation.
        super(2, continuation);
        this.manager = manager;
        this.owner = owner;
        this.viewModel = viewModel;
        this.screen = screen;
        this.onShow = onShow;
        this.onHide = onHide;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        callbacks.Callback onShow = this.onShow;
        callbacks.Callback onHide = this.onHide;
        LifecycleEventHandler handler = new LifecycleEventHandler(owner, viewModel, manager, onShow, onHide, screen, continuation);
        // The state arrives as the coroutine's input value, and invokeSuspend reads it back from
        // result.
        handler.result = value;
        return handler;
    }

    @Override
    public final Object invoke(Object event, Object continuation) {
        // The cast accepts only Lifecycle.State, so any other event type throws ClassCastException
        // here.
        LifecycleEventHandler handler = (LifecycleEventHandler) create((androidx.lifecycle.Lifecycle.State) event, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Runs synchronously because the body never suspends; its return value is ignored and Unit
        // is returned.
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if the resumed value carries a failure, before any state is touched.
        kotlin.ResultKt.throwOnFailure(value);
        androidx.lifecycle.Lifecycle.State event = (androidx.lifecycle.Lifecycle.State) this.result;
        androidx.lifecycle.LifecycleOwner owner = this.owner;
        NativeAdViewModel viewModel = this.viewModel;
        // Ordinal 0 tears the ad down, ordinal 4 attaches it to the screen again.
		switch (event.ordinal()) {
            // Lifecycle.State.DESTROYED: the manager goes first, then both hooks are nulled so the
            // model no longer holds this screen's callbacks.
            case 0: {
                manager.destroy();
                Log.d("ActivityNativeAdManager", "applyNativeAd: destroy " + owner);
                NativeAdModel model = viewModel.nativeAdModel;
                model.onLoaded = null;
                model.onError = null;
                break;
            }
			// Lifecycle.State.RESUMED; INITIALIZED, CREATED and STARTED match no case and leave
			// everything unchanged.
			case 4: {
				// The getClass calls act as null checks and throw on a null view model or model.
				viewModel.getClass();
				String screen = this.screen;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen, "screen");
				NativeAdModel model = viewModel.nativeAdModel;
				model.getClass();
				// The screen name is stored as adUnitId, where NativeAdViewModel.loadNextNative
				// later reads it to build the refresh-time key.
				model.adUnitId = screen;
				Log.d("ActivityNativeAdManager", "applyNativeAd: resume " + owner);
				// Errors go through ChainedAdCallback, so a failed load first triggers
				// loadNextNative and then onHide.
				ChainedAdCallback callback = new ChainedAdCallback(viewModel, onHide);
				model.onLoaded = onShow;
				model.onError = callback;
				break;
			}
		}
        return kotlin.Unit.INSTANCE;
    }
}
