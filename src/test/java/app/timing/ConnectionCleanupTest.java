/*
 * Tests the connection pool's cleanup task and the task runner's delayed scheduling. The first
 * test runs the backend inline and calls the cleanup directly to read the delay it returns; the
 * second uses a real thread and waits on a latch for a task scheduled 50 ms ahead.
 */
package app.timing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.connection.RealConnection;
import app.connection.RealConnectionPool;

import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ConnectionCleanupTest {
    @Test
    public void evictsConnectionsIdleLongerThanKeepAlive() {
        // Runnable::run executes each command on the calling thread.
        TaskRunner runner = new TaskRunner(new TaskRunnerBackend(Runnable::run));
        long keepAlive = TimeUnit.SECONDS.toNanos(300);
        RealConnectionPool pool = new RealConnectionPool(5, keepAlive, new TaskQueue(runner, "cleanup"));
        RealConnection recent = new RealConnection(new Socket());
        // Idle for 10 s, well inside the 300 s keep-alive.
        recent.idleAtNs = System.nanoTime() - TimeUnit.SECONDS.toNanos(10);
        pool.connections.add(recent);
        CleanupTask cleanup = new CleanupTask(pool, "OkHttp ConnectionPool");
        // The only connection is idle for 10 s, so the next check is due when its 300 s run out.
        long delay = cleanup.runOnce();
        // 300 − 10 = 290 s remain; the window allows about one second for time that passes between
        // setting idleAtNs and the call.
        assertTrue(delay > TimeUnit.SECONDS.toNanos(289) && delay <= TimeUnit.SECONDS.toNanos(290));

        // Now idle 301 s, past the 300 s limit.
        recent.idleAtNs = System.nanoTime() - TimeUnit.SECONDS.toNanos(301);
        // A return of 0 here comes with the connection removed from the pool and its socket
        // closed.
        assertEquals(0L, cleanup.runOnce());
        assertTrue(pool.connections.isEmpty());
        assertTrue(recent.socket.isClosed());
    }

    @Test
    public void aDelayedTaskRunsWhenItIsDue() throws InterruptedException {
        TaskRunner runner = new TaskRunner(new TaskRunnerBackend(command -> new Thread(command).start()));
        CountDownLatch ran = new CountDownLatch(1);
        new TaskQueue(runner, "delayed").schedule(new Task("delayed", true) {
            @Override
            public long runOnce() {
                ran.countDown();
                // The task counts down and returns -1; the latch allows up to 5 s for the 50 ms
                // delay.
                return -1L;
            }
        }, TimeUnit.MILLISECONDS.toNanos(50));
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}
