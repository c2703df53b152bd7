/*
 * Lists the eight JVM primitive types, each with its one-letter descriptor, such as J for long.
 */
package unnamed;

public enum PrimitiveKind {
    BOOLEAN("Z"),
    CHAR("C"),
    BYTE("B"),
    SHORT("S"),
    INT("I"),
    FLOAT("F"),
    LONG("J"),
    DOUBLE("D");

    public final String descriptor;

    PrimitiveKind(final String descriptor) {
        this.descriptor = descriptor;
    }
}
