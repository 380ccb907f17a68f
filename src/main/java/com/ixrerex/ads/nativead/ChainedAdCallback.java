/*
 * Callback that first asks the view model for its next native ad and then runs the wrapped
 * callback if one was given; it is installed as a model's error hook.
 */
package com.ixrerex.ads.nativead;

public final class ChainedAdCallback implements callbacks.Callback {
    public final callbacks.Callback delegate;
    public final NativeAdViewModel viewModel;

    public ChainedAdCallback(NativeAdViewModel viewModel, callbacks.Callback delegate) {
        this.viewModel = viewModel;
        this.delegate = delegate;
    }

    @Override
    public final void call() {
        viewModel.loadNextNative();
        callbacks.Callback next = this.delegate;
        if (next != null) {
            next.call();
        }
    }
}
