/*
 * Throws IllegalArgumentException carrying the given message.
 */
package unnamed;

public final class Errors {
    public static void illegalArgument(final String message) {
        throw new IllegalArgumentException(message);
    }
}
