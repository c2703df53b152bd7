/*
 * Holds a viewport's bounds and density, as created by ViewportInfoFactory.
 */
package unnamed;

public final class ViewportInfo {
    public final Bounds bounds;
    public final float density;

    public ViewportInfo(final Bounds bounds, final float density) {
        this.bounds = bounds;
        this.density = density;
    }
}
