/*
 * Names the three projection kinds: in, out and invariant.
 */
package unnamed;

public enum ProjectionKind {
    IN,
    OUT,
    INV
}
