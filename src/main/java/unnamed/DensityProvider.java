package unnamed;

import android.app.Activity;

// handed in by the caller
public interface DensityProvider {
    /**
     * Returns the display density for the given activity.
     */
    float densityOf(Activity activity);
}
