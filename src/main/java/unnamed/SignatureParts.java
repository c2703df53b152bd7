/*
 * Bundles the inputs for enhancing one signature part and flattens a type for lookup by position.
 * toIndexedTypes numbers the type and its arguments in preorder: index 0 is the type itself, and
 * each argument's subtree follows it. This is the same numbering TypeEnhancement.enhance uses when
 * it is not head-only. boundsNullability reduces a type parameter's bounds to one qualifier.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SignatureParts {
    public final Annotated owner;
    public final boolean isCovariant;
    public final JavaContext context;
    public final QualifierApplicability applicability;
    public final boolean headTypeOnly;

    public SignatureParts(final Annotated owner, final boolean isCovariant, final JavaContext context, final QualifierApplicability applicability, final boolean headTypeOnly) {
        this.owner = owner;
        this.isCovariant = isCovariant;
        this.context = context;
        this.applicability = applicability;
        this.headTypeOnly = headTypeOnly;
    }

    // the type, then depth first each argument's type (null for a star projection)
    public ArrayList toIndexedTypes(final TypeMarker type) {
        final ArrayList list = new ArrayList<>();
        addIndexed(list, (KotlinType) type, null);
        return list;
    }

    private void addIndexed(final ArrayList list, final KotlinType type, final TypeParameter parameter) {
        list.add(new IndexedType(type, parameter, context.defaults));
        if (type != null) {
            for (int i = 0; i < type.arguments.size(); i++) {
                final TypeProjection argument = (TypeProjection) type.arguments.get(i);
                // A star adds a null type with no children and takes one slot; the i-th
                // constructor parameter comes through getOrNull. Example: Map<String, *> gives
                // [Map, String, null].
                addIndexed(list, argument.star ? null : argument.type, (TypeParameter) CollectionUtils.getOrNull(i, type.constructor.parameters));
            }
        }
    }

    // NOT_NULL when a bound is not-null, NULLABLE when every bound is nullable, else null
    public static NullabilityQualifier boundsNullability(final TypeParameter parameter) {
        // The flag starts false for an empty bound list, so a parameter with no bounds gives null
        // rather than NULLABLE.
        boolean nullable = !parameter.upperBounds.isEmpty();
        for (final KotlinType bound : (List<KotlinType>) parameter.upperBounds) {
            if (bound.nullability == Nullability.NOT_NULL) {
                return new NullabilityQualifier(Nullability.NOT_NULL, false);
            }
            // Examples: [NULLABLE, NULLABLE] gives NULLABLE, [NULLABLE, NOT_NULL] gives NOT_NULL,
            // and [NULLABLE, FORCE_FLEXIBILITY] gives null.
            nullable &= bound.nullability == Nullability.NULLABLE;
        }
        return nullable ? new NullabilityQualifier(Nullability.NULLABLE, false) : null;
    }

    /**
     * The marker must be a KotlinType, or the cast throws.
     */
    public static Nullability nullabilityOf(final TypeMarker type) {
        return ((KotlinType) type).nullability;
    }
}
