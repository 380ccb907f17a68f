package app.connection;

import app.timing.TaskQueue;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Open connections kept for reuse: at most maxIdleConnections idle ones, each for
 * keepAliveDurationNs nanoseconds; cleanupQueue cleans up.
 */
public final class RealConnectionPool {
    public final int maxIdleConnections;
    public final long keepAliveDurationNs;
    public final TaskQueue cleanupQueue;
    public final ConcurrentLinkedQueue<RealConnection> connections = new ConcurrentLinkedQueue<>();

    public RealConnectionPool(int maxIdleConnections, long keepAliveNanos, TaskQueue cleanupQueue) {
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveDurationNs = keepAliveNanos;
        this.cleanupQueue = cleanupQueue;
    }

    /**
     * Drops calls that were never closed and gives how many calls still use connection. A
     * connection whose last call leaked can be evicted at once.
     */
    public int pruneAndGetAllocationCount(RealConnection connection, long now) {
        Iterator<Reference<?>> it = connection.calls.iterator();
        while (it.hasNext()) {
            if (it.next().get() == null) {
                it.remove();
                connection.noNewExchanges = true;
                if (connection.calls.isEmpty()) {
                    connection.idleAtNs = now - keepAliveDurationNs;
                    return 0;
                }
            }
        }
        return connection.calls.size();
    }
}
