/*
 * Bridges a completion callback to a Kotlin coroutine: onComplete resumes the stored continuation
 * with Unit.
 */
package loading;

import callback.Callback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Resumes a suspended coroutine once, when the awaited work completes. */
public final class ContinuationCallback implements Callback {
    public final int kind;
    public final Continuation<Unit> continuation;
    private boolean resumed;

    public ContinuationCallback(int kind, Continuation<Unit> continuation) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public void onComplete() {
        // A continuation may be resumed only once, so the flag turns any later onComplete into a
        // no-op.
        if (!resumed) {
            resumed = true;
            continuation.resumeWith(Unit.INSTANCE);
        }
    }
}
