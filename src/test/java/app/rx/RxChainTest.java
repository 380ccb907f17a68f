/*
 * Exercises small Observable building blocks with RxJava's TestObserver and TestScheduler: a
 * callable source, a combining source wrapped in a timeout, and a subscribe-on operator. The
 * virtual-time scheduler moves the clock by exact amounts, so the timeout and the deferred
 * subscription are checked without real waiting.
 */
package app.rx;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Test;

public class RxChainTest {
    @Test
    public void callableEmitsItsValueOrFailsOnNull() {
        TestObserver<Object> values = new TestObserver<>();
        // The callable's value arrives as the single item, followed by completion.
        new CallableObservable(() -> 42).subscribe(values);
        values.assertValues(42).assertComplete();

        TestObserver<Object> nulls = new TestObserver<>();
        new CallableObservable(() -> null).subscribe(nulls);
        // A null from the callable becomes a NullPointerException whose message starts with the
        // fixed text; only the prefix is checked.
        nulls.assertError(e -> e instanceof NullPointerException && e.getMessage().startsWith("Callable returned a null value."));
    }

    @Test
    public void combinedSourcesTimeOutAfterFiveSecondsOnTheGivenScheduler() {
        TestScheduler scheduler = new TestScheduler();
        ObservableSource[] sources = {new CallableObservable(() -> 1), new CallableObservable(() -> 2)};
        TestObserver<Object> observer = new TestObserver<>();
        // Both callable sources emit at subscribe time, so the combiner gets the array [1, 2] and
        // 1+2 plus completion arrive before any time passes on the scheduler.
        new TimeoutObservable(new CombineSource(sources, parts -> ((Object[]) parts)[0] + "+" + ((Object[]) parts)[1], 16),
                TimeUnit.SECONDS, scheduler).subscribe(observer);
        observer.assertValues("1+2").assertComplete();

        TestObserver<Object> silent = new TestObserver<>();
        ObservableSource[] never = {io.reactivex.rxjava3.core.Observable.never()};
        // A source that never emits leaves the timeout as the only way the observer can end.
        new TimeoutObservable(new CombineSource(never, parts -> parts, 16), TimeUnit.SECONDS, scheduler).subscribe(silent);
        // At 4 of the 5 virtual seconds there is still no error; the next second reaches the limit
        // and the TimeoutException arrives with its fixed message.
        scheduler.advanceTimeBy(4, TimeUnit.SECONDS);
        silent.assertNoErrors();
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS);
        silent.assertError(e -> e instanceof TimeoutException
                && "The source did not signal an event for 5 seconds and has been terminated.".equals(e.getMessage()));
    }

    @Test
    public void subscribeOnRunsTheSourceOnTheScheduler() {
        TestScheduler scheduler = new TestScheduler();
        TestObserver<Object> observer = new TestObserver<>();
        new SubscribeOnObservable(new CallableObservable(() -> "state"), scheduler).subscribe(observer);
        // Nothing arrives at subscribe time because the source only runs when the scheduler
        // executes its queued action.
        observer.assertNoValues();
        scheduler.triggerActions();
        observer.assertValues("state").assertComplete();
    }
}
