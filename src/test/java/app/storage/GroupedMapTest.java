/*
 * Checks that the grouped store keeps values in per-key groups ordered by recent use, gives back a
 * key's newest value on removal, and evicts from the least recently used group.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.pool.PoolKey;

import org.junit.Test;

public class GroupedMapTest {
    /**
     * The anonymous key has no equals, so keys compare by identity, and its toString is the name
     * the store's text form prints.
     */
    private static PoolKey key(String name) {
        return new PoolKey() {
            @Override
            public void release() {
            }

            @Override
            public String toString() {
                return name;
            }
        };
    }

    @Test
    public void groupsValuesByKeyAndGivesTheLeastRecentGroupFirst() {
        MultiStore map = new MultiStore(7);
        PoolKey a = key("a");
        PoolKey b = key("b");
        map.put(a, "a1");
        map.put(a, "a2");
        map.put(b, "b1");
        // Each group prints as key:count, least recent group first.
        assertEquals("GroupedLinkedMap( {a:2}, {b:1} )", map.toString());
        // Removing by key gives that key's last-added value, a2, and marks its group as most
        // recent.
        assertEquals("a2", map.removeLast(a));
        // a was just used, so b is now the least recent group.
        assertEquals("b1", map.pollLeastRecent());
        assertEquals("a1", map.pollLeastRecent());
        // With both groups emptied, polling gives null and the text form shows no groups.
        assertNull(map.pollLeastRecent());
        assertEquals("GroupedLinkedMap(  )", map.toString());
    }
}
