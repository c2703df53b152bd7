/*
 * The edges, axes and block directions a spacing value can apply to.
 */
package unnamed;

public enum SpacingType {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    START,
    END,
    HORIZONTAL,
    VERTICAL,
    ALL,
    BLOCK,
    BLOCK_END,
    BLOCK_START
}
