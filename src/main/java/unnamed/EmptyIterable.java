/*
 * Shares one immutable empty iterable for callers that need no elements.
 */
package unnamed;

import java.util.Collections;

public final class EmptyIterable {
    public static final Iterable INSTANCE = Collections.emptyList();
}
