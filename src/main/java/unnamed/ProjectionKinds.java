/*
 * Converts a Variance to a ProjectionKind: in gives IN, out gives OUT, and INVARIANT reaches INV
 * through the default branch.
 */
package unnamed;

public final class ProjectionKinds {
    public static ProjectionKind fromVariance(final Variance variance) {
        switch (variance) {
            case IN_VARIANCE:
                return ProjectionKind.IN;
            case OUT_VARIANCE:
                return ProjectionKind.OUT;
            default:
                return ProjectionKind.INV;
        }
    }
}
