/*
 * Builds its lookup tables once, at class load. They map between Kotlin's read-only and mutable
 * collection interfaces, and from Kotlin class names to their Java classes; both directions of the
 * collection pairing are filled together.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class PlatformMutabilityMap {
    public static final String NAME_PREFIX = "kotlin.collections.";
    public static final Map MUTABLE_TO_READ_ONLY = new HashMap<>();
    public static final Map READ_ONLY_TO_MUTABLE = new HashMap<>();
    // Kotlin class name to its Java class
    private static final Map TO_JAVA = new HashMap<>();

    static {
        TO_JAVA.put(new RawQualifiedName("kotlin.Any"), new ClassIdentifier("java.lang.Object"));
        TO_JAVA.put(new RawQualifiedName("kotlin.String"), new ClassIdentifier("java.lang.String"));
        // Each name yields a pair, such as kotlin.collections.List and
        // kotlin.collections.MutableList, and both map to java.util.List.
        for (final String name : new String[] {"Iterator", "Iterable", "Collection", "List", "ListIterator", "Set", "Map"}) {
            final RawQualifiedName readOnly = new RawQualifiedName(NAME_PREFIX + name);
            final RawQualifiedName mutable = new RawQualifiedName(NAME_PREFIX + "Mutable" + name);
            READ_ONLY_TO_MUTABLE.put(readOnly, mutable);
            MUTABLE_TO_READ_ONLY.put(mutable, readOnly);
            // Iterable is the one name placed in java.lang; every other name goes to java.util.
            final ClassIdentifier javaClass = new ClassIdentifier((name.equals("Iterable") ? "java.lang." : "java.util.") + name);
            TO_JAVA.put(readOnly, javaClass);
            TO_JAVA.put(mutable, javaClass);
        }
    }

    public static ClassIdentifier mapKotlinToJava(final RawQualifiedName name) {
        // A name that is not in the table, such as any Kotlin class other than these, gives null.
        return (ClassIdentifier) TO_JAVA.get(name);
    }
}
