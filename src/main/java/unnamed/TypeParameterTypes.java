/*
 * Resolves the parameter through TypeConstructorUtils and reads its bound at position 0 with
 * CollectionUtils.getOrNull.
 */
package unnamed;

public final class TypeParameterTypes {
    // a type-parameter type's first bound, else null
    public static KotlinType upperBoundOf(final KotlinType type) {
        final TypeParameter parameter = TypeConstructorUtils.typeParameterOf(type.getConstructor());
        return parameter != null ? (KotlinType) CollectionUtils.getOrNull(0, parameter.upperBounds) : null;
    }
}
