/*
 * Zero-argument factory for NativeAdManager's lazy scope; each invoke builds a new CoroutineScope
 * on the main dispatcher, so the Lazy wrapper is what makes it shared.
 */
package com.ixrerex.ads.nativead;

public final class SharedInstanceProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SharedInstanceProvider INSTANCE = new SharedInstanceProvider(0);

    @Override
    public final Object invoke() {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain());
    }

    public SharedInstanceProvider(int arity) {
        super(arity);
    }
}
