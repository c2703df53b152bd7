/*
 * Settings carried through type erasure: the flexibility to give, whether to keep it, the type
 * parameters already visited, and a fallback type.
 */
package unnamed;

import java.util.Set;

public final class ErasureAttributes {
    public final Flexibility flexibility;
    public final boolean keepsFlexibility;
    public final Set visitedParameters;
    public final KotlinType defaultType;

    public ErasureAttributes(final Flexibility flexibility, final boolean keepsFlexibility, final Set visitedParameters, final KotlinType defaultType) {
        this.flexibility = flexibility;
        this.keepsFlexibility = keepsFlexibility;
        this.visitedParameters = visitedParameters;
        this.defaultType = defaultType;
    }

    // a set bit of the mask keeps the source's field: 2 flexibility, 4 keepsFlexibility,
    // 8 visitedParameters, 16 defaultType
    public static ErasureAttributes copy(final ErasureAttributes a, final Flexibility flexibility, final boolean keepsFlexibility, final Set visitedParameters, final KotlinType defaultType, final int mask) {
        // Each field is picked on its own. For example, mask 6 keeps the source's flexibility and
        // keepsFlexibility, but takes the passed visitedParameters and defaultType.
        return new ErasureAttributes((mask & 2) != 0 ? a.flexibility : flexibility, (mask & 4) != 0 ? a.keepsFlexibility : keepsFlexibility, (mask & 8) != 0 ? a.visitedParameters : visitedParameters, (mask & 16) != 0 ? a.defaultType : defaultType);
    }
}
