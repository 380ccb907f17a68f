/*
 * Adapts androidx's SimpleArrayMap to java.util.Map. The lookups and remove hand on to the
 * superclass, while entrySet, keySet and values each create their view once and keep it in a
 * field. Three bulk key operations check, remove or retain keys against a collection. The entry
 * view is a type 0 MapView, so iterating entries runs IndexedEntryIterator over this map's keyAt,
 * valueAt and removeAt.
 */
package app.collections;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Map over androidx SimpleArrayMap storage. The entry, key and value views are built on first use and cached,
 * so repeated calls return the same object.
 */
public class SimpleArrayMap extends androidx.collection.SimpleArrayMap implements Map {
    /**
     * Null until entrySet is first called, then reused; the other two caches follow the same
     * pattern.
     */
    public MapView entrySetCache;
    public KeySetView keySetCache;
    public ValuesView valuesCache;

    @Override
    public final boolean containsKey(Object obj) {
        return super.containsKey(obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        return super.containsValue(obj);
    }

    @Override
    public final Set entrySet() {
        MapView mapView = this.entrySetCache;
        if (mapView == null) {
            mapView = new MapView(0, this);
            this.entrySetCache = mapView;
        }
        return mapView;
    }

    @Override
    public final Object get(Object obj) {
        return super.get(obj);
    }

    /**
     * Returns true for an empty collection and stops at the first key the map lacks.
     */
    public final boolean containsAllKeys(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!super.containsKey(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Set keySet() {
        KeySetView keySetView = this.keySetCache;
        if (keySetView == null) {
            keySetView = new KeySetView(this);
            this.keySetCache = keySetView;
        }
        return keySetView;
    }

    /**
     * Detects a change by comparing sizes before and after. Keys absent from the map, or repeated
     * in the collection, therefore do not by themselves make it return true.
     */
    public final boolean removeAllKeys(Collection collection) {
        int i = size();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            super.remove(it.next());
        }
        if (i != size()) {
            return true;
        }
        return false;
    }

    public final boolean retainAllKeys(Collection collection) {
        int i = size();
        // Runs from the last index down, so removeAt, which shifts later entries left, never skips
        // an entry still to be checked. Example: with keys a, b, c and the collection {a}, index 2
        // removes c, index 1 removes b and index 0 keeps a; the size goes from 3 to 1, so the
        // method returns true.
        for (int i2 = i - 1; i2 >= 0; i2--) {
            if (!collection.contains(keyAt(i2))) {
                removeAt(i2);
            }
        }
        if (i != size()) {
            return true;
        }
        return false;
    }

    @Override
    public final void putAll(Map map) {
        int i = size();
        // Grows storage once for the case where every key is new, so the puts below do not resize
        // repeatedly. Keys already present simply have their values overwritten.
        ensureCapacity(map.size() + i);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Object remove(Object obj) {
        return super.remove(obj);
    }

    @Override
    public final Collection values() {
        ValuesView valuesView = this.valuesCache;
        if (valuesView == null) {
            valuesView = new ValuesView(this);
            this.valuesCache = valuesView;
        }
        return valuesView;
    }

    public SimpleArrayMap() {
    }

    public SimpleArrayMap(int i) {
        super(i);
    }

    public SimpleArrayMap(androidx.collection.SimpleArrayMap simpleArrayMap) {
        super(simpleArrayMap);
    }
}
