/*
 * Runs two coroutine bodies directly from Java under runBlocking and checks what they hand back.
 * The first test walks a job's state with JobChildren and collects what is reported through the
 * collector's b callback. The second checks that TrySendBlocking wraps a send's outcome in an l_2
 * result, either Unit or a j_2 holding the thrown cause.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.Test;

public class JobChildrenTest {
    @Test
    public void yieldsTheChildOfEachHandlerNode() throws Exception {
        List<Object> children = new ArrayList<>();
        // The collector records each value passed to b and returns Unit instead of suspending, so
        // the body runs to its end inside runBlocking.
        SequenceScope collector = new SequenceScope() {
            @Override
            public Object b(Object value, Continuation<? super Unit> continuation) {
                children.add(value);
                return Unit.INSTANCE;
            }
        };
        // The middle node is a plain list node, not a child handle, and the assertion expects it
        // to be skipped, so only first and second are reported, in ring order.
        LockFreeLinkedListNode ring = new LockFreeLinkedListNode();
        ring.addLast(new ChildHandleNode("first"));
        ring.addLast(new LockFreeLinkedListNode());
        ring.addLast(new ChildHandleNode("second"));
        // The state is an Incomplete whose list is the ring, the case where a job has several
        // children.
        Incomplete withList = () -> ring;
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new JobChildren(new JobSupport(withList)).invoke(collector, c));
        // A state that is itself one child handle is reported on its own, so only appends after
        // the two from the list.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new JobChildren(new JobSupport(new ChildHandleNode("only"))).invoke(collector, c));
        assertEquals(List.of("first", "second", "only"), children);
    }

    @Test
    public void sendGivesUnitOrTheClosedCause() throws Exception {
        IllegalStateException closed = new IllegalStateException("closed");
        // open accepts any element; shut throws the prepared exception so the refused result can
        // be checked for that very instance.
        SendChannel open = (element, c) -> Unit.INSTANCE;
        SendChannel shut = (element, c) -> {
            throw closed;
        };
        // On success the result's value is Unit; on failure it is a j_2 whose cause is the
        // exception the channel threw.
        l_2 sent = (l_2) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new TrySendBlocking(open, "x").invoke((CoroutineScope) scope, c));
        l_2 refused = (l_2) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new TrySendBlocking(shut, "x").invoke((CoroutineScope) scope, c));
        assertSame(Unit.INSTANCE, sent.value);
        assertSame(closed, ((j_2) refused.value).cause);
    }
}
