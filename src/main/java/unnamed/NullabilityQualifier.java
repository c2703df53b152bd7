/*
 * A nullability verdict plus whether it should only warn. Two qualifiers are equal when both
 * fields match, and the hash combines the same two fields, so equal objects hash alike.
 */
package unnamed;

public final class NullabilityQualifier {
    public final Nullability qualifier;
    public final boolean forWarningOnly;

    public NullabilityQualifier(final Nullability qualifier, final boolean forWarningOnly) {
        this.qualifier = qualifier;
        this.forWarningOnly = forWarningOnly;
    }

    // a set bit of the mask keeps the source's field: 1 qualifier, 2 forWarningOnly
    public static NullabilityQualifier copy(final NullabilityQualifier q, final Nullability qualifier, final boolean forWarningOnly, final int mask) {
        // For example, mask 2 takes the passed qualifier but keeps the source's warning flag.
        return new NullabilityQualifier((mask & 1) != 0 ? q.qualifier : qualifier, (mask & 2) != 0 ? q.forWarningOnly : forWarningOnly);
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof NullabilityQualifier && qualifier == ((NullabilityQualifier) o).qualifier && forWarningOnly == ((NullabilityQualifier) o).forWarningOnly;
    }

    @Override
    public int hashCode() {
        // Multiplying the qualifier's hash by 31 keeps, for example, NULLABLE-warning and
        // NOT_NULL-strict from colliding through simple addition.
        return 31 * qualifier.hashCode() + (forWarningOnly ? 1 : 0);
    }
}
