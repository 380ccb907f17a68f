/*
 * A coroutine dispatcher that posts each block to handler, so the block runs later on that
 * handler's looper thread.
 */
package app.coroutines;

import android.os.Handler;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

/** Runs coroutines on the thread of handler. */
public final class HandlerContext extends CoroutineDispatcher {
    public final Handler handler;

    public HandlerContext(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        handler.post(block);
    }
}
