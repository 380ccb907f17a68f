package D6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import F6.j_2;
import F6.n_2;
import F6.v_2;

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
        A6.f_2 collector = new A6.f_2() {
            @Override
            public Object b(Object value, Continuation<? super Unit> continuation) {
                children.add(value);
                return Unit.INSTANCE;
            }
        };
        LockFreeLinkedListNode ring = new LockFreeLinkedListNode();
        ring.addLast(new D6.l_2("first"));
        ring.addLast(new LockFreeLinkedListNode());
        ring.addLast(new D6.l_2("second"));
        U_2 withList = () -> ring;
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new k0_2(new l0_2(withList)).invoke(collector, c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new k0_2(new l0_2(new D6.l_2("only"))).invoke(collector, c));
        assertEquals(List.of("first", "second", "only"), children);
    }

    @Test
    public void sendGivesUnitOrTheClosedCause() throws Exception {
        IllegalStateException closed = new IllegalStateException("closed");
        v_2 open = (element, c) -> Unit.INSTANCE;
        v_2 shut = (element, c) -> {
            throw closed;
        };
        F6.l_2 sent = (F6.l_2) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new n_2(open, "x").invoke((CoroutineScope) scope, c));
        F6.l_2 refused = (F6.l_2) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new n_2(shut, "x").invoke((CoroutineScope) scope, c));
        assertSame(Unit.INSTANCE, sent.value);
        assertSame(closed, ((j_2) refused.value).cause);
    }
}
