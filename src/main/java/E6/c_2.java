package E6;

import android.os.Handler;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

/** Runs coroutines on the thread of handler c. */
public final class c_2 extends CoroutineDispatcher {
    public final Handler c;

    public c_2(Handler handler) {
        this.c = handler;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        c.post(block);
    }
}
