package app.async;

import app.continuation.ContinuationHandle;
import app.core.UnitValue;
import app.functional.BiMapper;
import app.storage.Results;
import app.suspend.SuspendLambdaBase;

/**
 * A suspend predicate that checks whether a node state is the expected one.
 */
public final class SuspendStateLambda extends SuspendLambdaBase implements BiMapper {
    public Object value;
    public final NodeState expected;

    public SuspendStateLambda(NodeState expectedState, ContinuationHandle completion) {
        super(2, completion);
        expected = expectedState;
    }

    @Override
    public final ContinuationHandle create(Object newValue, ContinuationHandle completion) {
        SuspendStateLambda lambda = new SuspendStateLambda(expected, completion);
        lambda.value = newValue;
        return lambda;
    }

    @Override
    public final Object map(Object o, Object completion) {
        // A new instance is built for every call, so value is never shared between calls.
        return ((SuspendStateLambda) create((NodeState) o, (ContinuationHandle) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    /**
     * Any failure passed in is rethrown before value is read. An expected InitialState or
     * FinalState never matches, even against itself.
     */
    @Override
    public final Object invokeSuspend(Object o) {
        Results.throwIfFailure(o);
        NodeState current = (NodeState) this.value;
        NodeState expectedState = this.expected;
        // Matches only the same settled state instance
        return !(expectedState instanceof InitialState) && !(expectedState instanceof FinalState) && current == expectedState;
    }
}
