/*
 * A one-step suspend lambda that registers an attribution trigger through its owner's measurement
 * manager. invoke runs a new copy from create, so a reused lambda always starts at label 0.
 */
package app.measurement;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.net.Uri;

/** Registers an attribution trigger with the measurement manager. */
public final class RegisterTriggerAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdServicesMeasurement owner;
    public final Uri trigger;
    public int label;

    public RegisterTriggerAction(AdServicesMeasurement owner, Uri trigger, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.trigger = trigger;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new RegisterTriggerAction(owner, trigger, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((RegisterTriggerAction) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows the error a failed resume carries before any step runs.
        ResultKt.throwOnFailure(result);
        // Label 0 makes the call with this as its continuation; label 1 means the trigger's answer
        // has come back as result.
        if (label == 0) {
            label = 1;
            Object answer = owner.manager.registerTrigger(trigger, this);
            if (answer == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return answer;
            }
            return answer;
        }
        return result;
    }
}
