/*
 * Bridges the platform's callback-based measurement calls to Kotlin suspension. Each method wraps
 * the caller's continuation in a SafeContinuation and gives the platform a receiver that resumes
 * it. It then returns getOrThrow, which is the answer if it already arrived and the suspension
 * marker otherwise.
 */
package app.measurement;

import android.content.Context;
import android.net.Uri;
import android.os.OutcomeReceiver;
import android.view.InputEvent;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The measurement API of Android's AdServices (SDK extension 5 and later). */
public final class PlatformMeasurementManager extends MeasurementManager {
    public final android.adservices.measurement.MeasurementManager manager;

    public PlatformMeasurementManager(Context context) {
        // Looked up once from the context's system services and used by every call below.
        this.manager = context.getSystemService(android.adservices.measurement.MeasurementManager.class);
    }

    /** Resumes the continuation with the platform's answer, or with its error. */
    private static OutcomeReceiver receiver(SafeContinuation continuation) {
        // A result resumes with the raw value, which Kotlin reads as success. An error is wrapped
        // with createFailure, so the suspended caller sees it thrown.
        return new OutcomeReceiver<Object, Exception>() {
            @Override
            public void onResult(Object result) {
                continuation.resumeWith(result);
            }

            @Override
            public void onError(Exception error) {
                continuation.resumeWith(ResultKt.createFailure(error));
            }
        };
    }

    @Override
    public Object getMeasurementApiStatus(Continuation continuation) {
        // Intercepting first makes the resume go back through the coroutine's own dispatcher.
        SafeContinuation safe = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        // Runnable::run runs the receiver directly on whatever thread the platform answers from,
        // with no extra hop.
        manager.getMeasurementApiStatus(Runnable::run, receiver(safe));
        return safe.getOrThrow();
    }

    @Override
    public Object registerSource(Uri attributionSource, InputEvent inputEvent, Continuation continuation) {
        SafeContinuation safe = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        manager.registerSource(attributionSource, inputEvent, Runnable::run, receiver(safe));
        return safe.getOrThrow();
    }

    @Override
    public Object registerTrigger(Uri trigger, Continuation continuation) {
        SafeContinuation safe = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        manager.registerTrigger(trigger, Runnable::run, receiver(safe));
        return safe.getOrThrow();
    }
}
