package app.async;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Frame for a suspended FlowCollector.emit; emit reads result and label back when it resumes.
 */
public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector flow;

    public EmitContinuation(FlowCollector collector, Continuation completion) {
        super(completion);
        flow = collector;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Flags the call as a resumption of the suspended emit
        label |= 0x80000000;
        return flow.emit(null, this);
    }
}
