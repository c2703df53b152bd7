/*
 * Throws IllegalArgumentException with a fixed message when a required condition is false.
 */
package unnamed;

public final class Checks {
    public static void checkArgument(final boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }
}
