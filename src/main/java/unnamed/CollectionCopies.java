/*
 * Makes new mutable copies: an ArrayList from any collection, and a LinkedHashMap that keeps the
 * source map's iteration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CollectionCopies {
    public static ArrayList copyOf(final Collection collection) {
        return new ArrayList<>(collection);
    }

    public static LinkedHashMap copyOfMap(final Map map) {
        return new LinkedHashMap<>(map);
    }
}
