/*
 * Walks a SimpleArrayMap by position and returns itself from next, so one object acts as both the
 * iterator and the current Map.Entry. index and lastIndex bound the walk, and valid records
 * whether index points at an entry. getKey, getValue, setValue, equals and hashCode read or write
 * the map at index, and they throw once valid is false. remove deletes the entry at index and
 * steps both counters back, so the following next lands on the entry that shifted into the freed
 * slot.
 */
package app.collections;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

// Iterates over the map's entries and stands for the current entry itself
public final class IndexedEntryIterator implements Iterator, Map.Entry {
    /**
     * Position of the current entry. It starts at -1 so that the first next moves it to 0.
     */
    public int index;
    /**
     * Last position to visit, taken from the map size at construction and lowered by remove. With
     * an empty map it is -1, so hasNext is false at once.
     */
    public int lastIndex;
    public final SimpleArrayMap map;
    /**
     * False before the first next and after each remove. Every entry accessor checks it.
     */
    public boolean valid;

    public IndexedEntryIterator(SimpleArrayMap simpleArrayMap) {
        this.map = simpleArrayMap;
        this.lastIndex = simpleArrayMap.size() - 1;
        this.index = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this.valid) {
            boolean isEntry = obj instanceof Map.Entry;
            boolean equal = false;
            if (isEntry) {
                Object key = ((Map.Entry) obj).getKey();
                SimpleArrayMap simpleArrayMap = this.map;
                // Keys are compared first with the null-tolerant Intrinsics.areEqual, so a key
                // mismatch returns false without reading the value.
                if (!Intrinsics.areEqual(key, simpleArrayMap.keyAt(this.index))) {
                    return false;
                }
                if (Intrinsics.areEqual(((Map.Entry) obj).getValue(), simpleArrayMap.valueAt(this.index))) {
                    equal = true;
                }
                return equal;
            }
            return false;
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    @Override
    public final Object getKey() {
        if (this.valid) {
            return this.map.keyAt(this.index);
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    @Override
    public final Object getValue() {
        if (this.valid) {
            return this.map.valueAt(this.index);
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    @Override
    public final boolean hasNext() {
        // Example: a map of size 3 gives lastIndex 2. After next has returned positions 0, 1 and
        // 2, index is 2 and hasNext is false.
        return this.index < this.lastIndex;
    }

    @Override
    public final int hashCode() {
        int i;
        if (this.valid) {
            Object keyAt = this.map.keyAt(this.index);
            Object valueAt = this.map.valueAt(this.index);
            if (keyAt == null) {
                i = 0;
            } else {
                i = keyAt.hashCode();
            }
            // Combines the key and value hash codes with XOR, as the Map.Entry contract requires,
            // using 0 for a null key or value.
            return valueAt != null ? i ^ valueAt.hashCode() : i;
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.index++;
            this.valid = true;
            return this;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        if (this.valid) {
            this.map.removeAt(this.index);
            // Example: with entries at 0 to 3 and index 1, removeAt shifts the later entries down.
            // index becomes 0 and lastIndex drops from 3 to 2, so the next call to next returns
            // the entry that moved into slot 1.
            this.index--;
            this.lastIndex--;
            // Clearing valid blocks a second remove, and any entry access, until next is called
            // again.
            this.valid = false;
            return;
        }
        throw new IllegalStateException();
    }

    @Override
    public final Object setValue(Object obj) {
        if (this.valid) {
            return this.map.setValueAt(this.index, obj);
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
