package androidx.datastore.preferences.protobuf;

import java.util.Iterator;
import java.util.Map;

/** Walks the entries of an n0_2 in key order; remove drops the last entry given. */
public final class r0_2 implements Iterator<Map.Entry> {
    private final Iterator<Map.Entry> entries;

    public r0_2(n0_2 map) {
        this.entries = map.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Map.Entry next() {
        return entries.next();
    }

    @Override
    public void remove() {
        entries.remove();
    }
}
