/*
 * Holds one shared empty annotation list for unannotated types and declarations.
 */
package unnamed;

import java.util.Collections;

public final class AnnotationsCompanion {
    public static final Annotations EMPTY = new AnnotationList(0, Collections.emptyList());
}
