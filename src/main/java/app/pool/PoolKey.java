package app.pool;

/** A key of a grouped pool; release gives it back to its own pool once the map no longer needs it. */
public interface PoolKey {
    void release();
}
