package com.ixrerex.ads.nativead

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import callbacks.Callback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The lifecycle's state as a flow (lifecycle 2.7's currentStateFlow, which 2.3 lacks). */
val Lifecycle.currentStateFlow: StateFlow<Lifecycle.State>
    get() {
        val flow = MutableStateFlow(currentState)
        addObserver(LifecycleEventObserver { _, _ -> flow.value = currentState })
        return flow
    }

/** One lifecycle state of a per-screen native slot: DESTROYED unbinds, RESUMED binds (LifecycleEventHandler). */
fun handleLifecycleEvents(
    state: Lifecycle.State,
    owner: LifecycleOwner,
    viewModel: NativeAdViewModel,
    helper: NativeAdHelper,
    onLoaded: Callback,
    onError: Callback,
    placement: String
) {
    LifecycleEventHandler(owner, viewModel, helper, onLoaded, onError, placement, null).invoke(state, null)
}
