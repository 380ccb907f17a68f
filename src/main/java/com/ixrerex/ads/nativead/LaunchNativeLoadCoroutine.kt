/*
 * Drives native ad handling from the owner's lifecycle: each state emitted by its state flow runs
 * handleLifecycleEvents with the same view model, loader, callbacks and placement.
 */
package com.ixrerex.ads.nativead

import androidx.lifecycle.LifecycleOwner
import callbacks.Callback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

suspend fun CoroutineScope.launchNativeLoad(
    lifecycleOwner: LifecycleOwner,
    viewModel: NativeAdViewModel,
    adLoader: NativeAdHelper,
    onLoaded: Callback,
    onError: Callback,
    placement: String
) {
    // Re-run the handling for every lifecycle state, cancelling the previous run
    lifecycleOwner.lifecycle.currentStateFlow.collectLatest { state ->
        handleLifecycleEvents(state, lifecycleOwner, viewModel, adLoader, onLoaded, onError, placement)
    }
}
