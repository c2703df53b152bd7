/*
 * Wraps a Java annotation with the context it was read in; the flag tells whether the annotation
 * came from the enclosing class rather than from the member itself.
 */
package unnamed;

// an annotation carried over from the containing class
public final class LazyAnnotation {
    public final JavaAnnotation annotation;
    public final JavaContext context;
    public final boolean fromContainingClass;

    public LazyAnnotation(final JavaAnnotation annotation, final JavaContext context, final boolean fromContainingClass) {
        this.annotation = annotation;
        this.context = context;
        this.fromContainingClass = fromContainingClass;
    }
}
