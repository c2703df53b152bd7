/*
 * Copies src[from, to) into dst starting at dstOffset; a to below from throws.
 */
package unnamed;

public final class ArrayCopies {
    public static void copyInto(final Object[] src, final Object[] dst, final int dstOffset, final int from, final int to) {
        System.arraycopy(src, from, dst, dstOffset, to - from);
    }
}
