/*
 * Appends the decimal number to the prefix; for example, p and 3 give p3.
 */
package unnamed;

public final class StringConcat {
    public static String withPrefix(final int n, final String prefix) {
        return prefix + n;
    }
}
