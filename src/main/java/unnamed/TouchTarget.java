/*
 * Pairs a view with its integer tag, which dispatched events copy.
 */
package unnamed;

import android.view.View;

public final class TouchTarget {
    public final View view;
    public final int viewTag;

    public TouchTarget(final View view, final int viewTag) {
        this.view = view;
        this.viewTag = viewTag;
    }
}
