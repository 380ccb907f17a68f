/*
 * Coroutine block run once per continuation: create copies loader and placement into a fresh
 * instance bound to the given continuation, invoke runs that copy with Unit, and invokeSuspend
 * returns the result without suspending.
 */
package com.ixrerex.ads.nativead;

/**
 * Two-argument block that builds an AdLoader.Builder from the loader's context and the placement.
 */
public final class AdResponseLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NativeAdModel loader;

    public final String placement;

    public AdResponseLambda(NativeAdModel loader, String placement, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.loader = loader;
        this.placement = placement;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new AdResponseLambda(loader, placement, completion);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument is only cast to CoroutineScope and never read, so the scope has no
        // effect on the builder returned.
        return ((AdResponseLambda) create((kotlinx.coroutines.CoroutineScope) object, (kotlin.coroutines.Continuation) object2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows when the coroutine was resumed with a failure result, so no builder is made
        // after an error.
        kotlin.ResultKt.throwOnFailure(object);
        return new com.google.android.gms.ads.AdLoader.Builder(loader.context, placement);
    }
}
