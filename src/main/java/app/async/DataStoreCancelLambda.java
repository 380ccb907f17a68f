package app.async;

import app.core.UnitValue;
import app.coroutines.CompletionMarkers;
import app.coroutines.DeferredResult;
import app.coroutines.FailedCompletion;
import app.coroutines.JobBase;
import app.functional.BiMapper;
import app.lambda.LambdaBase;
import app.util.Checks;

import java.util.concurrent.CancellationException;

/**
 * Runs for each store message still pending when the scope ends; only an UpdateMessage has a
 * completion that must be failed.
 */
public final class DataStoreCancelLambda extends LambdaBase implements BiMapper {
    public static final DataStoreCancelLambda INSTANCE = new DataStoreCancelLambda(2);

    @Override
    public final Object map(Object rawMessage, Object rawCause) {
        StoreMessage message = (StoreMessage) rawMessage;
        Throwable cause = (Throwable) rawCause;
        Checks.checkNotNullParam(message, "msg");
        if (message instanceof UpdateMessage) {
            UpdateMessage update = (UpdateMessage) message;
            // A null cause is replaced by a CancellationException, so the waiting caller always
            // fails with a throwable.
            Throwable error = cause == null
                    ? new CancellationException("DataStore scope was cancelled before updateData could complete") : cause;
            JobBase job = (DeferredResult) update.completion;
            job.getClass();
            FailedCompletion failure = new FailedCompletion(false, error);
            Object outcome;
            // Complete the pending update exceptionally, retrying while asked to
            do {
                outcome = job.tryComplete(job.getState(), failure);
            } while (outcome != CompletionMarkers.DONE && outcome != CompletionMarkers.WAITING && outcome == CompletionMarkers.RETRY);
        }
        return UnitValue.INSTANCE;
    }

    public DataStoreCancelLambda(int arity) {
        super(arity);
    }
}
