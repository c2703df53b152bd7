package unnamed;

import java.util.Arrays;
import java.util.List;

public final class JavaAnnotation {
    public final QualifiedName name;
    // the annotations on its own annotation class, for JSR-305 nicknames
    public final List classAnnotations;

    public JavaAnnotation(final String name, final JavaAnnotation... classAnnotations) {
        this.name = new QualifiedName(name);
        // The list is backed by the array and fixed in size. No class annotations give an empty
        // list.
        this.classAnnotations = Arrays.asList(classAnnotations);
    }
}
