package app.nativead;

import callback.Callback;

/** Completes a native queue request: tells its callback once the queue can serve it. */
public final class AdCallbackRunnable implements Runnable {
    public final Callback callback;
    public final int type;

    public AdCallbackRunnable(Callback callback, int type) {
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void run() {
        callback.onComplete();
    }
}
