/*
 * Whether a collection type is read-only or mutable.
 */
package unnamed;

public enum Mutability {
    READ_ONLY,
    MUTABLE
}
