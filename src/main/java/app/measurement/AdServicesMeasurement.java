/*
 * Adapts measurement calls to Guava ListenableFuture. Status, source and trigger requests each
 * start a Kotlin coroutine on Dispatchers.Default that runs an action object holding this
 * instance. asListenableFuture turns the coroutine's Deferred into the returned future. Deletion
 * and web registration calls check their argument and then throw.
 */
package app.measurement;

import android.net.Uri;
import android.view.InputEvent;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

public final class AdServicesMeasurement extends MeasurementProvider {

    /**
     * The manager passed to the constructor; the action objects receive this instance and, with
     * it, this field.
     */
    public final MeasurementManager manager;

    public AdServicesMeasurement(PlatformMeasurementManager measurementManager) {
        this.manager = measurementManager;
    }

    public ListenableFuture getMeasurementStatus() {
        // Each call builds a new CoroutineScope, so the work is tied to no lifecycle and nothing
        // here cancels it; CoroutineStart.DEFAULT schedules it at once.
        return asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetStatusAction(this, null)));
    }

    public ListenableFuture registerTrigger(Uri trigger) {
        // A null trigger throws before any coroutine starts.
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        return asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterTriggerAction(this, trigger, null)));
    }

    public ListenableFuture deleteRegistrations(DeletionRequest deletionRequest) {
        // Once this check passes, throw null raises NullPointerException.
        Intrinsics.checkNotNullParameter(deletionRequest, "deletionRequest");
        // Unsupported here; always throws.
        throw null;
    }

    @Override
    public ListenableFuture registerSource(Uri attributionSource, InputEvent inputEvent) {
        Intrinsics.checkNotNullParameter(attributionSource, "attributionSource");
        // Only the source Uri is checked; inputEvent may be null and is passed on as it is.
        return asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterSourceAction(this, attributionSource, inputEvent, null)));
    }

    public ListenableFuture registerWebSource(WebSourceRegistrationRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // Unsupported here; always throws.
        throw null;
    }

    public ListenableFuture registerWebTrigger(WebTriggerRegistrationRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // Unsupported here; always throws.
        throw null;
    }

    /**
     * The outcome of deferred as a future: async2 SwitchLambda kind 0 settles it when deferred
     * completes, fails or is cancelled.
     */
    private static ListenableFuture asListenableFuture(Deferred deferred) {
        Completer completer = new Completer();
        completer.tag = deferred;
        completer.future = new SafeFuture();
        // The future exists before the handler is added, which matters because invokeOnCompletion
        // runs the handler at once if deferred has already finished.
        deferred.invokeOnCompletion(new app.async2.SwitchLambda(0, completer, deferred));
        return completer.future.delegate;
    }
}
