/*
 * Returns the TypeConverter singleton as the window bounds source.
 */
package unnamed;

public final class WindowBoundsSources {
    public static WindowBoundsSource get() {
        return TypeConverter.getInstance();
    }
}
