/*
 * Plays one of two roles, chosen by the constructor. Built with a Callback, it is a one-shot
 * timeout: start posts fire after delayMillis on a Handler, and fire and tryComplete share
 * firedFlag so only the first of them acts, fire by calling onComplete and tryComplete by
 * cancelling the pending post. Built with the four-argument constructor (mode 2), the same fields
 * instead hold a name, origin, params Bundle and timestamp, which toState and toString read back.
 */
package app.ads;

import C3.u_2;
import C3.w_2;

import callback.Callback;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeoutHelper {
    /**
     * mode decides how the untyped fields below are read: 2 means the record layout, any other
     * value the timeout layout.
     */
    public final int mode;
    public final Object handler;
    public final Serializable firedFlag;
    public final long delayMillis;
    public final Object callback;

    public TimeoutHelper(long delayMillis, Callback callback, int mode) {
        this.mode = mode;
        if (mode != 1) {
            // new Handler() binds to the constructing thread's Looper, so fire later runs on that
            // thread; a thread without a Looper throws here.
            this.handler = new Handler();
            this.firedFlag = new AtomicBoolean(false);

            this.delayMillis = delayMillis;
            this.callback = callback;
            return;
        }

        this.handler = new Handler();
        this.firedFlag = new AtomicBoolean(false);

        this.delayMillis = delayMillis;
        this.callback = callback;
    }

    /**
     * Copies event.a, event.c, the Bundle from event.b.v() and event.d into the mode-2 constructor
     * as name, origin, params and timestamp.
     */
    public static TimeoutHelper fromEvent(w_2 event) {
        String name = event.a;
        Bundle bundle = event.b.v();
        long timestamp = event.d;
        return new TimeoutHelper(
                name,
                event.c,
                bundle,
                timestamp
        );
    }

    public void fire() {
        switch (mode) {
            case 0: {
                Log.d("TimeoutHelper", "onStart: on time " + ((AtomicBoolean) firedFlag).get());
                if (!((AtomicBoolean) firedFlag).get()) {
                    ((AtomicBoolean) firedFlag).set(true);
                    ((Callback) callback).onComplete();
                }
            }
            break;

            default: {
                Log.d("TimeoutHelper", "onStart: on time " + ((AtomicBoolean) firedFlag).get());
                if (!((AtomicBoolean) firedFlag).get()) {
                    ((AtomicBoolean) firedFlag).set(true);
                    ((Callback) callback).onComplete();
                }
            }
        }
    }

    /**
     * Returns true only if neither fire nor an earlier tryComplete has set the flag, and it also
     * removes every pending message on the handler. For example, after start with 5000 ms, a call
     * at 2000 ms returns true and onComplete never runs; a call after 5000 ms returns false.
     */
    public boolean tryComplete() {
        Log.d("TimeoutHelper", "onDone: " + ((AtomicBoolean) firedFlag).get());
        if (((AtomicBoolean) firedFlag).get()) return false;
        ((AtomicBoolean) firedFlag).set(true);
        ((Handler) handler).removeCallbacksAndMessages(null);
        return true;
    }

    public void start() {
        switch (mode) {
            case 0: {
                Log.d("TimeoutHelper", "onStart: ");
                ((Handler) handler).postDelayed(this::fire, delayMillis);
            }
            break;

            default: {
                Log.d("TimeoutHelper", "onStart: ");
                ((Handler) handler).postDelayed(this::fire, delayMillis);
            }
            break;
        }
    }

    /**
     * Valid only for mode-2 instances: in other modes handler is a Handler, so the String cast
     * throws ClassCastException. The params Bundle is copied, so the returned state does not share
     * it with this object.
     */
    public w_2 toState() {
        return new w_2(
                (String) this.handler,
                new u_2(new Bundle((Bundle) callback)),
                (String) this.firedFlag,
                delayMillis
        );
    }

    @Override
    public String toString() {
        switch (mode) {
            case 2: {
                String params = String.valueOf((Bundle) callback);
                return new StringBuilder("origin=").append((String) this.firedFlag).append(",name=")
                        .append((String) this.handler).append(",params=").append(params).toString();
            }

            default: {
                return super.toString();
            }
        }
    }

    /**
     * The mode-2 constructor reuses handler, firedFlag, callback and delayMillis to hold name,
     * origin, params and timestamp.
     */
    public TimeoutHelper(String name, String origin, Bundle params, long timestamp) {
        this.mode = 2;

        this.handler = name;
        this.firedFlag = origin;
        this.callback = params;
        this.delayMillis = timestamp;
    }
}
