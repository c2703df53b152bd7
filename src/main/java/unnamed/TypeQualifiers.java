/*
 * Carries one type position's nullability, mutability, definitely-not-null flag and warning-only
 * flag; TypeEnhancement.enhance applies none of them when the last is set.
 */
package unnamed;

public final class TypeQualifiers {
    /**
     * With no nullability, no mutability and both flags off, enhance changes nothing at that
     * position.
     */
    public static final TypeQualifiers NONE = new TypeQualifiers(null, null, false, false);
    public final Nullability nullability;
    public final Mutability mutability;
    public final boolean definitelyNotNull;
    public final boolean forWarningOnly;

    public TypeQualifiers(final Nullability nullability, final Mutability mutability, final boolean definitelyNotNull, final boolean forWarningOnly) {
        this.nullability = nullability;
        this.mutability = mutability;
        this.definitelyNotNull = definitelyNotNull;
        this.forWarningOnly = forWarningOnly;
    }
}
