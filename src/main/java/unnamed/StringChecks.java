/*
 * Tells whether a string's last character is c; an empty string gives false.
 */
package unnamed;

public final class StringChecks {
    public static boolean endsWithChar(final String s, final char c) {
        return !s.isEmpty() && s.charAt(s.length() - 1) == c;
    }
}
