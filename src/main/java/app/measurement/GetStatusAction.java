/*
 * A one-step suspend lambda that asks its owner's measurement manager for the API status. invoke
 * runs a fresh copy made by create, so each run starts at label 0. invokeSuspend returns either
 * the status or the suspension marker; after a suspension it returns the resumed value.
 */
package app.measurement;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Asks the measurement manager whether the API is enabled (1) or not (0). */
public final class GetStatusAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdServicesMeasurement owner;
    public int label;

    public GetStatusAction(AdServicesMeasurement owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new GetStatusAction(owner, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((GetStatusAction) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // If the resume carried a failure, the manager's error is rethrown here.
        ResultKt.throwOnFailure(result);
        // Label 0 is the first entry. The call below passes this object as its continuation, so a
        // suspended answer later re-enters invokeSuspend with label 1 and comes back as result.
        if (label == 0) {
            label = 1;
            Object answer = owner.manager.getMeasurementApiStatus(this);
            if (answer == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return answer;
            }
            return answer;
        }
        return result;
    }
}
