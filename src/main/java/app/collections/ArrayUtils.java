package app.collections;

import app.remoteconfig.ConfigDefault;

import java.util.LinkedHashMap;
import java.util.Map;

/** Array helpers. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** The key-value pairs as a map, in their order; a later pair wins over an earlier one. */
    public static Map<String, Object> toMap(ConfigDefault[] pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (ConfigDefault pair : pairs) {
            map.put(pair.key, pair.value);
        }
        return map;
    }
}
