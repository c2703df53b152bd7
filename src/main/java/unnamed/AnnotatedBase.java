/*
 * Stores the annotations given at construction and returns them from getAnnotations.
 */
package unnamed;

public abstract class AnnotatedBase implements Annotated {
    public final Annotations annotations;

    public AnnotatedBase(final Annotations annotations) {
        this.annotations = annotations;
    }

    @Override
    public Annotations getAnnotations() {
        return annotations;
    }
}
