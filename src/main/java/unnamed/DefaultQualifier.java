/*
 * Pairs a default nullability qualifier with whether it also applies to types built from type
 * parameters.
 */
package unnamed;

public final class DefaultQualifier {
    public final NullabilityQualifier qualifier;
    public final boolean affectsTypeParameterBasedTypes;

    public DefaultQualifier(final NullabilityQualifier qualifier, final boolean affectsTypeParameterBasedTypes) {
        this.qualifier = qualifier;
        this.affectsTypeParameterBasedTypes = affectsTypeParameterBasedTypes;
    }
}
