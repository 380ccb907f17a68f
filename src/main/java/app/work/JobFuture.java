package app.work;

import androidx.work.impl.utils.futures.SettableFuture;

import app.async.CallbackLambda;

import kotlinx.coroutines.Job;

/**
 * The outcome of a coroutine job as a future: when the job ends, CallbackLambda case 1 completes,
 * cancels or fails future.
 */
public final class JobFuture {
    public final Job job;
    public final SettableFuture future;

    public JobFuture(Job job) {
        this.job = job;
        this.future = SettableFuture.create();
        job.invokeOnCompletion(new CallbackLambda(this, 1));
    }
}
