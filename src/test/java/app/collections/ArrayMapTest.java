/*
 * Checks that SimpleArrayMap's entry, key and value views write through to the map: removing
 * through the entry iterator drops "b", setValue multiplies the others by ten (3 becomes 30), and
 * retainAll on the key set returns true because it removed "a".
 */
package app.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import org.junit.Test;

public class ArrayMapTest {
    @Test
    public void viewsReadAndChangeTheMap() {
        SimpleArrayMap map = new SimpleArrayMap();
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 3);
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (entry.getKey().equals("b")) {
                it.remove();
            } else {
                entry.setValue((Integer) entry.getValue() * 10);
            }
        }
        assertEquals(2, map.size());
        assertEquals(30, map.get("c"));
        assertTrue(map.keySet().containsAll(Arrays.asList("a", "c")));
        assertTrue(map.keySet().retainAll(Arrays.asList("c")));
        assertFalse(map.containsKey("a"));
        assertTrue(map.values().contains(30));
    }
}
