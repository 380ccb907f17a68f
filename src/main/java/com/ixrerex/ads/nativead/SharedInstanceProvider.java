package com.ixrerex.ads.nativead;

public final class SharedInstanceProvider extends lambdas.Lambda implements functions.Function0 {
    public static final SharedInstanceProvider INSTANCE = new SharedInstanceProvider(0);

    /**
     * NativeAdManager's scope comes from here, bound to the main dispatcher.
     */
    @Override
    public final Object invoke() {
        scheduling.DefaultScheduler scheduler = jobs.Dispatchers.defaultDispatcher;
        return scopes.CoroutineContexts.createScope(mainloader.MainDispatcherLoader.dispatcher);
    }

    public SharedInstanceProvider(int arity) {
        super(arity);
    }
}
