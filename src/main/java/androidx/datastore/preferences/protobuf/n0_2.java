package androidx.datastore.preferences.protobuf;

import java.util.TreeMap;

/** A map kept sorted by key: l puts, g gets, m removes, c clears, o gives the size. */
public class n0_2 extends TreeMap {
    public Object l(Comparable key, Object value) {
        return put(key, value);
    }

    public Object g(Object key) {
        return get(key);
    }

    public Object m(Object key) {
        return remove(key);
    }

    public void c() {
        clear();
    }

    public int o() {
        return size();
    }
}
