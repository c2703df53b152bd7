/*
 * A class descriptor whose annotation list sits behind a LazyValue that returns the list given to
 * the constructor.
 */
package unnamed;

import java.util.List;

public final class LazyJavaClass extends ClassDescriptor {
    // the class's JavaAnnotations
    public final LazyValue annotationList;

    public LazyJavaClass(final String name, final List annotations) {
        super(name);
        this.annotationList = new LazyValue(() -> annotations);
    }
}
