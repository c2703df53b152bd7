/*
 * A Kotlin type made of a constructor with its argument list, a nullability and annotations.
 * Subclasses such as DefinitelyNotNullType reuse these fields and do not override its getters.
 */
package unnamed;

import java.util.List;

public class KotlinType implements TypeMarker {
    public final TypeConstructor constructor;
    public final List arguments;
    // NULLABLE, NOT_NULL, or null for a platform type T!
    public final Nullability nullability;
    public final Annotations annotations;

    public KotlinType(final TypeConstructor constructor, final List arguments, final Nullability nullability, final Annotations annotations) {
        this.constructor = constructor;
        this.arguments = arguments;
        this.nullability = nullability;
        this.annotations = annotations;
    }

    public TypeConstructor getConstructor() {
        return constructor;
    }

    public Annotations getAnnotations() {
        return annotations;
    }

    /**
     * A plain type is already unwrapped, so it returns itself.
     */
    public KotlinType unwrap() {
        return this;
    }
}
