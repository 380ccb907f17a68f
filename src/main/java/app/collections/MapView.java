package app.collections;

import androidx.datastore.preferences.protobuf.n0_2;
import androidx.datastore.preferences.protobuf.r0_2;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Entry-set view. Type 0 wraps a SimpleArrayMap and uses the AbstractSet defaults; any other type
 * forwards to an n0_2.
 */
public class MapView extends AbstractSet {
    public int type;
    public final Map map;

    public MapView(int type, Map map) {
        this.type = type;
        this.map = map;
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.type) {
            case 0:
                // The AbstractCollection default throws UnsupportedOperationException, so type 0
                // entry sets reject add.
                return super.add(obj);
            default:
                Map.Entry entry = (Map.Entry) obj;
                boolean added = false;
                // Adds only when this exact key/value pair is missing. An existing key with
                // another value is overwritten and reports true.
                if (!contains(entry)) {
                    ((n0_2) this.map).l((Comparable) entry.getKey(), entry.getValue());
                    added = true;
                }
                return added;
        }
    }

    @Override
    public final void clear() {
        switch (this.type) {
            case 0:
                // The AbstractCollection default removes entries one by one through the iterator.
                super.clear();
                return;
            default:
                ((n0_2) this.map).c();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.type) {
            case 0:
                return super.contains(obj);
            default:
                Map.Entry entry = (Map.Entry) obj;
                Object current = ((n0_2) this.map).g(entry.getKey());
                Object value = entry.getValue();
                // Matches on identity first, then equals, so two nulls count as equal.
                if (current == value || (current != null && current.equals(value))) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public Iterator iterator() {
        switch (this.type) {
            case 0:
                return new IndexedEntryIterator((SimpleArrayMap) this.map);
            default:
                n0_2 sortedMap = (n0_2) this.map;
                return new r0_2(sortedMap);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.type) {
            case 0:
                return super.remove(obj);
            default:
                Map.Entry entry = (Map.Entry) obj;
                boolean removed = false;
                // Removes the key only when it maps to an equal value, as Set.remove on entries
                // requires.
                if (contains(entry)) {
                    ((n0_2) this.map).m(entry.getKey());
                    removed = true;
                }
                return removed;
        }
    }

    @Override
    public final int size() {
        switch (this.type) {
            case 0:
                return ((SimpleArrayMap) this.map).size();
            default:
                return ((n0_2) this.map).o();
        }
    }

    public MapView(n0_2 map) {
        this(1, map);
    }
}
