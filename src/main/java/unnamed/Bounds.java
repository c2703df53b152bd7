/*
 * Wraps an Android Rect as a single bounds value.
 */
package unnamed;

import android.graphics.Rect;

public final class Bounds {
    public final Rect rect;

    public Bounds(final Rect rect) {
        this.rect = rect;
    }
}
