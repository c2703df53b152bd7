package unnamed;

import android.view.View;

// handed in by the caller
public interface ViewMatcher {
    /**
     * Called once per view; the tests match by identity.
     */
    boolean matches(View view);
}
