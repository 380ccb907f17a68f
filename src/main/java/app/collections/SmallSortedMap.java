package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/** A map kept sorted by key. */
public class SmallSortedMap extends TreeMap {

    /** Walks the entries of a SmallSortedMap in key order; remove drops the last entry given. */
    public static final class EntryIterator implements Iterator<Map.Entry> {
        private final Iterator<Map.Entry> entries;

        public EntryIterator(SmallSortedMap map) {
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
}
