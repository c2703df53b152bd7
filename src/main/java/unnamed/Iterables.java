/*
 * Supplies a capacity hint for building lists from any iterable.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

public final class Iterables {
    // a collection's size, else 10
    public static int sizeOrDefault(final Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
