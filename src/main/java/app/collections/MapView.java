/*
 * Entry-set view whose behaviour depends on type. For type 0 it leaves add, clear, contains and
 * remove to the AbstractSet defaults, which work through iterator and size, and it iterates a
 * SimpleArrayMap with IndexedEntryIterator. For any other type it casts map to SmallSortedMap and
 * turns each set operation into a lookup, put or remove by key. The one-argument constructor picks
 * type 1.
 */
package app.collections;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Entry-set view. Type 0 wraps a SimpleArrayMap and uses the AbstractSet defaults; any other type
 * forwards to a SmallSortedMap.
 */
public class MapView extends AbstractSet {
    /**
     * Chooses the backing map: 0 means SimpleArrayMap and any other value means SmallSortedMap.
     * The casts below fail if map is not of the matching class.
     */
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
                return super.add(obj);
            default:
                Map.Entry entry = (Map.Entry) obj;
                boolean added = false;
                // An entry whose key and equal value are already present returns false without
                // writing. A key present with a different value fails contains, so put replaces
                // the value and true is returned.
                if (!contains(entry)) {
                    ((SmallSortedMap) this.map).put((Comparable) entry.getKey(), entry.getValue());
                    added = true;
                }
                return added;
        }
    }

    @Override
    public final void clear() {
        switch (this.type) {
            case 0:
                super.clear();
                return;
            default:
                ((SmallSortedMap) this.map).clear();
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
                Object current = ((SmallSortedMap) this.map).get(entry.getKey());
                Object value = entry.getValue();
                // Values are compared by identity first and then with equals, so two null values
                // count as a match.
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
                SmallSortedMap sortedMap = (SmallSortedMap) this.map;
                return new SmallSortedMap.EntryIterator(sortedMap);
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
                // Removes only when both key and value match. An entry with the right key but a
                // different value leaves the map unchanged and returns false.
                if (contains(entry)) {
                    ((SmallSortedMap) this.map).remove(entry.getKey());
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
                return ((SmallSortedMap) this.map).size();
        }
    }

    public MapView(SmallSortedMap map) {
        this(1, map);
    }
}
