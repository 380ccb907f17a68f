package app.collections;

import java.util.List;

import app.functional.Mapper;
import kotlin.collections.CollectionsKt;

/**
 * List helpers of the ad code; hands on to Kotlin's collections.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static List take(Iterable items, int count) {
        return CollectionsKt.take(items, count);
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static List toMutableList(Iterable items) {
        return CollectionsKt.toMutableList(items);
    }

    /**
     * Joins the mapped items. Bit i of defaults leaves argument i at its default: separator ", ",
     * no prefix, no postfix (bits 3 and 4, limit and truncation, are always defaults here).
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                                      Mapper transform, int defaults) {
        CharSequence sep = (defaults & 1) != 0 ? ", " : separator;
        StringBuilder builder = new StringBuilder((defaults & 2) != 0 ? "" : prefix);
        int index = 0;
        for (Object item : items) {
            if (index++ > 0) {
                builder.append(sep);
            }
            builder.append(transform != null ? transform.map(item) : item);
        }
        return builder.append((defaults & 4) != 0 ? "" : postfix).toString();
    }
}
