package R6;

import app.timing.c_2;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

/** Open connections kept for reuse: at most a idle ones, each for b nanoseconds; c cleans up. */
public final class k_2 {
    public final int a;
    public final long b;
    public final c_2 c;
    public final ConcurrentLinkedQueue<j_2> e = new ConcurrentLinkedQueue<>();

    public k_2(int maxIdleConnections, long keepAliveNanos, c_2 cleanupQueue) {
        this.a = maxIdleConnections;
        this.b = keepAliveNanos;
        this.c = cleanupQueue;
    }

    /**
     * Drops calls that were never closed and gives how many calls still use connection. A
     * connection whose last call leaked can be evicted at once.
     */
    public int b(j_2 connection, long now) {
        Iterator<Reference<?>> it = connection.p.iterator();
        while (it.hasNext()) {
            if (it.next().get() == null) {
                it.remove();
                connection.j = true;
                if (connection.p.isEmpty()) {
                    connection.q = now - b;
                    return 0;
                }
            }
        }
        return connection.p.size();
    }
}
