/*
 * Shows a SimpleArrayMap's values as a Collection through the same IndexedEntryIterator that
 * KeySetView uses, handing out each entry's value. Size, lookups and clear go straight to the map.
 */
package app.collections;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

/** The values of a SimpleArrayMap, backed by it: removing a value removes its entry. */
public final class ValuesView extends AbstractCollection {
    public final SimpleArrayMap map;

    public ValuesView(SimpleArrayMap map) {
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
                return ((Map.Entry) entries.next()).getValue();
            }

            @Override
            public void remove() {
                // AbstractCollection's remove(value) walks this iterator, so it removes only the
                // first entry that holds the value.
                entries.remove();
            }
        };
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object value) {
        // A value held under several keys counts once here, but once per entry in iteration and in
        // size.
        return map.containsValue(value);
    }

    @Override
    public void clear() {
        map.clear();
    }
}
