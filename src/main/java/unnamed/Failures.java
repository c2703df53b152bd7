/*
 * Throws IllegalStateException carrying the given message.
 */
package unnamed;

public final class Failures {
    public static void illegalState(final String message) {
        throw new IllegalStateException(message);
    }
}
