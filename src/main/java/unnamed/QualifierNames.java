/*
 * Lists the annotation names read as read-only and as mutable, one of each.
 */
package unnamed;

import java.util.List;

public final class QualifierNames {
    public static final List READ_ONLY_ANNOTATIONS = List.of(new QualifiedName("org.jetbrains.annotations.ReadOnly"));
    public static final List MUTABLE_ANNOTATIONS = List.of(new QualifiedName("org.jetbrains.annotations.Mutable"));
}
