package unnamed;

public final class TypeOperations {
    public static final TypeOperations INSTANCE = new TypeOperations();

    public TypeConstructor typeConstructorOf(final TypeMarker type) {
        // Throws ClassCastException for a marker that is not a KotlinType.
        return ((KotlinType) type).getConstructor();
    }

    // the model has no flexible types, so both bounds are the type itself
    public KotlinType lowerBoundOf(final TypeMarker type) {
        return (KotlinType) type;
    }

    public KotlinType upperBoundOf(final TypeMarker type) {
        return (KotlinType) type;
    }

    public boolean isDefinitelyNotNull(final TypeMarker type) {
        // Only the wrapper class counts, not a type that is not-null by its nullability field.
        return type instanceof DefinitelyNotNullType;
    }
}
