package app.async;

import app.continuation.ContinuationHandle;
import app.suspend.ContinuationFrame;

/**
 * Frame for a suspended DataCollector.emit; emit reads result and label back when it resumes.
 */
public final class EmitContinuation extends ContinuationFrame {
    public Object result;
    public int label;
    public final DataCollector flow;

    public EmitContinuation(DataCollector collector, ContinuationHandle completion) {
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
