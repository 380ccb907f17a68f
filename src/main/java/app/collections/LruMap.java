package app.collections;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map that keeps at most capacity entries, dropping the least recently used. */
public final class LruMap extends LinkedHashMap {
    public final int capacity;

    public LruMap(int capacity) {
        super(16, 0.75f, true);
        this.capacity = capacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        return size() > capacity;
    }
}
