/*
 * Annotations backed by a list: iteration walks the list directly, and the kind code beside it is
 * only stored.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class AnnotationList implements Annotations {
    // 0: a plain list
    public final int kind;
    public final List list;

    public AnnotationList(final int kind, final List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public Iterator iterator() {
        return list.iterator();
    }
}
