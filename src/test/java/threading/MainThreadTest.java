/*
 * Checks that work given to a main-thread executor, an async Handler, and a HandlerContext
 * dispatcher does not run until the main looper is idled, and then runs in posting order. A
 * delayed block removed through SwitchLambda kind 10 must never run. A second test invokes a
 * SwitchLambda of kind 5, built with a BooleanRef and an action, twice and expects one run.
 */
package threading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainThreadTest {
    @Test
    public void workIsPostedToTheMainLooper() {
        List<String> ran = new ArrayList<>();
        new MainThreadExecutor(2).execute(() -> ran.add("executor"));
        Handler async = app.coroutines.HandlerDispatchers.asyncHandler(Looper.getMainLooper());
        async.post(() -> ran.add("async handler"));
        Runnable dropped = () -> ran.add("dropped");
        app.coroutines.HandlerContext dispatcher = new app.coroutines.HandlerContext(async);
        // Delayed by one second, inside the two seconds the looper is later advanced, so it would
        // run had it stayed queued.
        async.postDelayed(dropped, 1000);
        // async2 kind 10 takes a pending block off the dispatcher's handler.
        new app.async2.SwitchLambda(10, dispatcher, dropped).invoke(null);
        // Robolectric's paused main looper has run nothing yet.
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // Results appear in posting order, without the removed block.
        assertEquals(List.of("executor", "async handler"), ran);
    }

    @Test
    public void onceLambdaRunsItsActionOnce() {
        Ref.BooleanRef called = new Ref.BooleanRef();
        int[] runs = {0};
        app.async2.SwitchLambda once = new app.async2.SwitchLambda(5, called, (kotlin.jvm.functions.Function0<Unit>) () -> {
            runs[0]++;
            return Unit.INSTANCE;
        });
        once.invoke(null);
        once.invoke(null);
        assertEquals(1, runs[0]);
    }
}
