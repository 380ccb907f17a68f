/*
 * Presents a SimpleArrayMap's keys as a Set, with every read and write going straight to the map.
 * Iteration wraps an IndexedEntryIterator over the map's entries and hands out only each entry's
 * key. Bulk checks and bulk removals pass to the map's own key methods, which return whether the
 * map changed.
 */
package app.collections;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/** The keys of a SimpleArrayMap, backed by it: removing a key removes its entry. */
public final class KeySetView extends AbstractSet {
    public final SimpleArrayMap map;

    public KeySetView(SimpleArrayMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        final Iterator entries = new IndexedEntryIterator(map);
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                return ((Map.Entry) entries.next()).getKey();
            }

            @Override
            public void remove() {
                // Removing through the iterator drops the whole entry from the map, not just its
                // key.
                entries.remove();
            }
        };
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object key) {
        return map.containsKey(key);
    }

    @Override
    public boolean remove(Object key) {
        // Looks the key up first so the method can report whether anything was removed; the return
        // value of map.remove is not used.
        if (!map.containsKey(key)) {
            return false;
        }
        map.remove(key);
        return true;
    }

    @Override
    public boolean containsAll(Collection keys) {
        return map.containsAllKeys(keys);
    }

    @Override
    public boolean removeAll(Collection keys) {
        return map.removeAllKeys(keys);
    }

    @Override
    public boolean retainAll(Collection keys) {
        return map.retainAllKeys(keys);
    }

    @Override
    public void clear() {
        map.clear();
    }
}
