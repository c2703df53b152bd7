/*
 * Builds a new nullable kotlin.Any type, with no arguments or annotations, on each call.
 */
package unnamed;

import java.util.Collections;

public final class BuiltIns {
    public KotlinType getNullableAnyType() {
        return new KotlinType(new TypeConstructor(new ClassDescriptor("kotlin.Any"), Collections.emptyList()), Collections.emptyList(), Nullability.NULLABLE, AnnotationsCompanion.EMPTY);
    }
}
