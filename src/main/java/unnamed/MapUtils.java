/*
 * Turns a list of Kotlin pairs into a map; when a key repeats, its last value wins.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class MapUtils {
    public static Map toMap(final List pairs) {
        return MapsKt.toMap(pairs);
    }
}
