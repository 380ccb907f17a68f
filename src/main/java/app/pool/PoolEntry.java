package app.pool;

import java.util.List;

/** A group of pooled values under one key, linked in a ring; a new entry is linked to itself. */
public final class PoolEntry {
    public final Object key;
    public List values;
    public PoolEntry next;
    public PoolEntry prev;

    public PoolEntry(Object key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
