/*
 * Supplies the visible rectangle of a given activity as a Rect.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface WindowBoundsSource {
    Rect getVisibleRect(Activity activity);
}
