/*
 * Throws an IllegalStateException every time it is called.
 */
package unnamed;

public final class Unreachable {
    // an unexpected branch
    public static void fail() {
        throw new IllegalStateException("Unexpected branch");
    }
}
