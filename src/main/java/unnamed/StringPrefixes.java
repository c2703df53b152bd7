/*
 * Checks whether s begins with prefix, optionally ignoring case, through regionMatches at offset
 * zero.
 */
package unnamed;

public final class StringPrefixes {
    public static boolean startsWith(final String s, final String prefix, final boolean ignoreCase) {
        return s.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
