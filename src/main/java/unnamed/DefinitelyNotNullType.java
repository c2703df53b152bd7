package unnamed;

// a type-parameter type made T & Any
public final class DefinitelyNotNullType extends KotlinType {
    public DefinitelyNotNullType(final KotlinType type) {
        // Keeps the constructor, arguments and annotations; only the nullability becomes NOT_NULL.
        super(type.constructor, type.arguments, Nullability.NOT_NULL, type.annotations);
    }
}
