/*
 * Thin static wrappers over Kotlin's collection functions, so that Java callers can use plain
 * static calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    public static Object lastOrNull(final List list) {
        return CollectionsKt.lastOrNull(list);
    }

    /**
     * Pairs elements by position, stopping at the shorter list's length.
     */
    public static List zip(final List first, final List second) {
        return CollectionsKt.zip(first, second);
    }

    /**
     * The index comes first here but is passed second; an out-of-range index gives null instead of
     * throwing.
     */
    public static Object getOrNull(final int index, final List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /**
     * Builds a new list holding all of first's elements and then all of second's, leaving both
     * sources unchanged.
     */
    public static ArrayList plus(final Iterable first, final Iterable second) {
        final ArrayList result = new ArrayList<>();
        CollectionsKt.addAll(result, first);
        CollectionsKt.addAll(result, second);
        return result;
    }

    public static boolean contains(final Iterable iterable, final Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    public static Set toSet(final Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
