/*
 * Settles messages that are still queued when a data store's scope is cancelled: update messages
 * have their pending completion failed, and every other message kind is left alone.
 */
package app.async;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import app.functional.BiMapper;
import kotlin.jvm.internal.Lambda;
import app.util.Checks;

import java.util.concurrent.CancellationException;

public final class DataStoreCancelLambda extends Lambda<Object> implements BiMapper {
    /**
     * A shared instance with no state; arity 2 matches map's message and cause.
     */
    public static final DataStoreCancelLambda INSTANCE = new DataStoreCancelLambda(2);

    @Override
    public final Object map(Object rawMessage, Object rawCause) {
        StoreMessage message = (StoreMessage) rawMessage;
        Throwable cause = (Throwable) rawCause;
        Checks.checkNotNullParam(message, "msg");
        if (message instanceof UpdateMessage) {
            UpdateMessage update = (UpdateMessage) message;
            // A null cause is replaced by a CancellationException with an explanatory message, so
            // anyone waiting on the update still receives an exception.
            Throwable error = cause == null
                    ? new CancellationException("DataStore scope was cancelled before updateData could complete") : cause;
            CompletableDeferred job = (CompletableDeferred) update.completion;
            // Complete the pending update exceptionally
            job.completeExceptionally(error);
        }
        return Unit.INSTANCE;
    }

    public DataStoreCancelLambda(int arity) {
        super(arity);
    }
}
