/*
 * Suspend predicate that compares a node state with an expected state. map binds the value through
 * create and then runs the new copy straight away.
 */
package app.async;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.functional.BiMapper;

public final class SuspendStateLambda extends SuspendLambda implements BiMapper {
    public Object value;
    public final NodeState expected;

    public SuspendStateLambda(NodeState expectedState, Continuation completion) {
        super(2, completion);
        expected = expectedState;
    }

    @Override
    public final Continuation create(Object newValue, Continuation completion) {
        SuspendStateLambda lambda = new SuspendStateLambda(expected, completion);
        lambda.value = newValue;
        return lambda;
    }

    @Override
    public final Object map(Object o, Object completion) {
        return ((SuspendStateLambda) create((NodeState) o, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows if the resume result carries a failure.
        ResultKt.throwOnFailure(o);
        NodeState current = (NodeState) this.value;
        // For example, if expected is an InitialState, the answer is false even when current is
        // that same object.
        NodeState expectedState = this.expected;
        // Matches only the same settled state instance
        return !(expectedState instanceof InitialState) && !(expectedState instanceof FinalState) && current == expectedState;
    }
}
