/*
 * Compares two types recursively and returns false at the first difference in classifier,
 * nullability, argument count, star flag, variance or argument type.
 */
package unnamed;

public final class TypeEqualityChecker {
    // structural: classes by name, type parameters by identity, nullability and arguments pairwise
    public boolean equalTypes(final KotlinType a, final KotlinType b) {
        final ClassifierDescriptor x = a.constructor.descriptor;
        final ClassifierDescriptor y = b.constructor.descriptor;
        // A class compared with a type parameter falls to identity, so they always differ.
        if (!(x instanceof ClassDescriptor && y instanceof ClassDescriptor ? ((ClassDescriptor) x).name.equals(((ClassDescriptor) y).name) : x == y) || a.nullability != b.nullability
                || a.arguments.size() != b.arguments.size()) {
            return false;
        }
        for (int i = 0; i < a.arguments.size(); i++) {
            final TypeProjection p = (TypeProjection) a.arguments.get(i);
            final TypeProjection q = (TypeProjection) b.arguments.get(i);
            // Two star arguments match without comparing their types or variance.
            if (p.star != q.star || !p.star && (p.variance != q.variance || !equalTypes(p.type, q.type))) {
                return false;
            }
        }
        return true;
    }
}
