/*
 * Hands upstream signals from any thread to a single drain loop on a scheduler worker, which
 * delivers them to the downstream in order. The inherited int counter counts pending work: whoever
 * moves it from 0 schedules run, later callers only raise it, and run keeps draining until it has
 * subtracted everything it saw. Items sit in the upstream's fused queue or a new
 * SpscLinkedArrayQueue, and done, error and cancelled tell the loop when to stop.
 */
package app.rx;

import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.exceptions.ProtocolViolationException;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.internal.observers.BasicIntQueueDisposable;

import io.reactivex.rxjava3.operators.SpscLinkedArrayQueue;
import io.reactivex.rxjava3.operators.QueueDisposable;
import io.reactivex.rxjava3.operators.SimpleQueue;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler.Worker;

public final class ObserveOnObserver extends BasicIntQueueDisposable implements Observer, Runnable {

    private static final long serialVersionUID = 6576896619930983584L;

    public final Observer actual;
    public final Worker worker;
    public final boolean delayError;
    public final int prefetch;
    public SimpleQueue queue;

    public Disposable upstream;

    /**
     * Written before the volatile done, so a reader that sees done also sees the error.
     */
    public Throwable error;

    public volatile boolean done;

    public volatile boolean cancelled;

    /**
     * 0 while not fused, 1 for a synchronous fused source and 2 for an asynchronous one, as
     * returned by requestFusion.
     */
    public int sourceMode;

    public boolean outputFused;

    public ObserveOnObserver(Observer actual, Worker worker,
                             boolean delayError, int prefetch) {
        this.actual = actual;
        this.worker = worker;
        this.delayError = delayError;
        this.prefetch = prefetch;
    }

    @Override
    public final void dispose() {
        if (!cancelled) {
            cancelled = true;
            upstream.dispose();
            worker.dispose();
            // Clears only when no drain is running; if run is active it sees cancelled and clears
            // the queue itself in checkTerminated. The raised counter also stops any later signal
            // from scheduling another run.
            if (!outputFused && getAndIncrement() == 0) {
                queue.clear();
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return cancelled;
    }

    @Override
    public final void onComplete() {
        if (done) {
            return;
        }
        done = true;
        if (getAndIncrement() == 0) {
            worker.schedule(this);
        }
    }

    /**
     * Returns true once delivery must stop. Without delayError, a stored error is sent at once and
     * queued items are dropped; with it, the terminal signal waits for an empty queue, as
     * completion always does. Each terminal path sets cancelled first so nothing else reaches the
     * downstream.
     */
    public final boolean checkTerminated(boolean isDone, boolean empty, Observer observer) {
        if (cancelled) {
            this.queue.clear();
            return true;
        } else if (isDone) {
            Throwable t = error;
            if (delayError) {
                if (empty) {
                    cancelled = true;
                    if (t != null) {
                        observer.onError(t);
                    } else {
                        observer.onComplete();
                    }
                    worker.dispose();
                    return true;
                }
            } else {
                if (t != null) {
                    cancelled = true;
                    queue.clear();
                    observer.onError(t);
                    worker.dispose();
                    return true;
                } else if (empty) {
                    cancelled = true;
                    observer.onComplete();
                    worker.dispose();
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final void clear() {
        queue.clear();
    }

    @Override
    public final void onSubscribe(Disposable our) {
        Disposable upstream = this.upstream;
        if (our == null) {
            AppPrefs.reportError(new NullPointerException("next is null"));
        } else if (upstream != null) {
            our.dispose();
            AppPrefs.reportError(new ProtocolViolationException("Disposable already set!"));
        } else {
            this.upstream = our;
            if (our instanceof QueueDisposable) {
                QueueDisposable qd = (QueueDisposable) our;

                // 1: the source is fused synchronously, 2: asynchronously
                int m = qd.requestFusion(QueueDisposable.ANY | QueueDisposable.BOUNDARY);
                // A synchronous source is the queue and already holds all its items, so done is
                // set and a drain is scheduled at once.
                if (m == 1) {
                    sourceMode = m;
                    queue = qd;
                    done = true;

                    // The downstream receives its Disposable before any item can be delivered.
                    actual.onSubscribe(this);

                    if (getAndIncrement() == 0) {
                        worker.schedule(this);
                    }
                    return;
                }

                // In async mode the upstream fills its own queue and calls onNext only to signal,
                // so onNext skips offering.
                if (m == 2) {
                    sourceMode = m;
                    queue = qd;

                    actual.onSubscribe(this);

                    return;
                }
            }

            queue = new SpscLinkedArrayQueue(prefetch);

            actual.onSubscribe(this);
        }
    }

    @Override
    public final int requestFusion(int mode) {
        // The downstream is granted async fusion only if it asks for it. run then sends
        // onNext(null), and the downstream pulls values through poll.
        if ((mode & QueueDisposable.ASYNC) != 0) {
            outputFused = true;
            return QueueDisposable.ASYNC;
        }
        return QueueDisposable.NONE;
    }

    @Override
    public final void onNext(Object t) {

        if (done) {
            return;
        }

        if (sourceMode != 2) {
            queue.offer((Object) t);
        }

        // Only the caller that moves the counter from 0 schedules run; otherwise the running drain
        // picks the item up on its next pass.
        if (getAndIncrement() == 0) {
            worker.schedule(this);
        }
    }

    @Override
    public final boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public final void onError(Throwable e) {

        // A second terminal error cannot reach the downstream, so it goes to the global error
        // report.
        if (done) {
            AppPrefs.reportError(e);
            return;
        }

        error = e;
        done = true;

        if (getAndIncrement() == 0) {
            worker.schedule(this);
        }
    }

    @Override
    public final Object poll() throws Throwable {

        return queue.poll();
    }

    @Override
    public final void run() {
        // For a fused downstream, each pass sends one onNext(null) so the downstream polls the
        // queue itself, then sends a terminal signal once done is seen.
        if (outputFused) {
            int missed = 1;

            for (;;) {
                if (cancelled) {
                    return;
                }

                boolean d = done;
                Throwable err = error;

                if (!delayError && d && err != null) {
                    cancelled = true;
                    actual.onError(error);
                    worker.dispose();
                    return;
                }

                actual.onNext(null);

                if (d) {
                    cancelled = true;
                    err = error;
                    if (err != null) {
                        actual.onError(err);
                    } else {
                        actual.onComplete();
                    }
                    worker.dispose();
                    return;
                }

                // Subtracting missed tells whether more wake-ups arrived during the pass. E.g. two
                // onNext calls during a pass raise the count to 3, addAndGet(-1) leaves 2 and the
                // loop repeats; then addAndGet(-2) gives 0 and run exits.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        } else {
            int missed = 1;

            SimpleQueue q = queue;
            Observer a = actual;

            for (;;) {

                if (checkTerminated(done, q.isEmpty(), a)) {
                    return;
                }

                for (;;) {
                    // done is read before poll, so an empty poll with d true means the last item
                    // was already taken, not still on its way.
                    boolean d = done;
                    Object v;
                    boolean empty;
                    try {
                        v = q.poll();
                        if (v == null) {
                            empty = true;
                        } else {
                            empty = false;
                        }
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        cancelled = true;
                        upstream.dispose();
                        q.clear();
                        a.onError(ex);
                        worker.dispose();
                        return;
                    }
                    if (checkTerminated(d, empty, a)) {
                        return;
                    }
                    if (empty) {
                        break;
                    }
                    a.onNext((Object) v);

                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }
    }
}
