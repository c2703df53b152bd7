/*
 * Builds viewport info for an activity, taking the density from the given provider.
 */
package unnamed;

import android.app.Activity;

public interface ViewportInfoFactory {
    ViewportInfo createViewportInfo(Activity activity, DensityProvider densityProvider);
}
