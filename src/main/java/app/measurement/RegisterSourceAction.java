/*
 * A one-step suspend lambda that registers an attribution source, together with the input event
 * that led to it, through its owner's measurement manager. Source and event are kept in fields, so
 * create can copy them into the fresh instance that each invoke runs.
 */
package app.measurement;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.net.Uri;
import android.view.InputEvent;

/** Registers an attribution source, with the input event that led to it, with the measurement manager. */
public final class RegisterSourceAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdServicesMeasurement owner;
    public final Uri attributionSource;
    public final InputEvent inputEvent;
    public int label;

    public RegisterSourceAction(AdServicesMeasurement owner, Uri attributionSource, InputEvent inputEvent, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.attributionSource = attributionSource;
        this.inputEvent = inputEvent;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Copies the captured source and event, so the new instance, starting at label 0,
        // registers the same pair.
        return new RegisterSourceAction(owner, attributionSource, inputEvent, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((RegisterSourceAction) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // On first entry the call gets this as its continuation. If it suspends, the manager's
        // answer re-enters with label 1 and is handed back as result, once throwOnFailure has
        // rethrown any error.
        if (label == 0) {
            label = 1;
            Object answer = owner.manager.registerSource(attributionSource, inputEvent, this);
            if (answer == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return answer;
            }
            return answer;
        }
        return result;
    }
}
