/*
 * Runs one piece of network housekeeping chosen by type. Type 0 invokes a stored function once,
 * type 1 prunes a connection pool, and any other type sends an HTTP/2 ping. runOnce returns the
 * delay in nanoseconds until the next run, 0 to run again at once, or -1 to stop.
 */
package app.timing;

import app.connection.Http2Connection;
import app.connection.RealConnection;
import app.connection.RealConnectionPool;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.Util;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class CleanupTask extends Task {
	public final int type;
	public final Object target;

	public CleanupTask(int type, Object target, String str) {
		super(str, true);
		this.type = type;
		this.target = target;
	}

	/**
	 * Convenience constructor that fixes the type to pool cleanup.
	 */
	public CleanupTask(RealConnectionPool pool, String str) {
		super(str, true);
		this.type = 1;
		this.target = pool;
	}

	@Override
	public final long runOnce() {
		long delay = -1;
		long longestIdleDuration = Long.MIN_VALUE;
		int idleCount = 0;
		switch (this.type) {
			case 0:
				((Function0) this.target).invoke();
				return -1L;
			case 1:
				RealConnectionPool pool = (RealConnectionPool) this.target;
				long nanoTime = System.nanoTime();
				RealConnection longestIdle = null;
				int inUseCount = 0;
				// Each connection is inspected under its own lock: those with live allocations
				// count as in use, the rest count as idle, and the longest-idle connection is
				// remembered.
				for (RealConnection connection : (ConcurrentLinkedQueue<RealConnection>) pool.connections) {
					Intrinsics.checkNotNullExpressionValue(connection, "connection");
					synchronized (connection) {
						if (pool.pruneAndGetAllocationCount(connection, nanoTime) > 0) {
							inUseCount++;
						} else {
							idleCount++;
							long idleDuration = nanoTime - connection.idleAtNs;
							if (idleDuration > longestIdleDuration) {
								longestIdle = connection;
								longestIdleDuration = idleDuration;
							}
						}
					}
				}
				long keepAlive = pool.keepAliveDurationNs;
				// Evicts when the longest idle reaches keep-alive or idle connections exceed
				// pool.maxIdleConnections. Returning 0 rechecks immediately.
				if (longestIdleDuration >= keepAlive || idleCount > pool.maxIdleConnections) {
					boolean evicted = false;
					synchronized (longestIdle) {
						// only evict if the connection is still idle and unchanged since the scan
						if (longestIdle.calls.isEmpty() && longestIdle.idleAtNs + longestIdleDuration == nanoTime) {
							longestIdle.noNewExchanges = true;
							pool.connections.remove(longestIdle);
							evicted = true;
						}
					}
					if (evicted) {
						Socket socket = longestIdle.socket;
						Intrinsics.checkNotNull(socket);
						Util.closeQuietly(socket);
						// Once the last connection is removed, all pending cleanup tasks are
						// cancelled.
						if (pool.connections.isEmpty()) {
							pool.cleanupQueue.cancelAll();
						}
					}
					return 0L;
				} else if (idleCount > 0) {
					delay = keepAlive - longestIdleDuration;
				} else if (inUseCount > 0) {
					delay = keepAlive;
				}
				return delay;
			default:
				Http2Connection session = (Http2Connection) this.target;
				session.getClass();
				try {
					// An IOException while writing the ping fails the whole connection.
					session.writer.ping(2, 0, false);
				} catch (IOException e) {
					session.failConnection(e);
				}
				return -1L;
		}
	}
}
