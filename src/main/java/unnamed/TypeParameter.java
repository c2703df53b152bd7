/*
 * A classifier for a type parameter: its declared variance, upper bounds, whether it is captured
 * from an outer declaration, and its own constructor. Types built on that constructor are the ones
 * TypeConstructorUtils reports as type-parameter types.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class TypeParameter implements ClassifierDescriptor {
    public final Variance variance;
    public final List upperBounds;
    public final boolean capturedFromOuter;
    /**
     * Created before the constructor body runs, which is harmless because TypeConstructor only
     * stores the back reference.
     */
    public final TypeConstructor typeConstructor = new TypeConstructor(this, Collections.emptyList());

    public TypeParameter(final Variance variance, final List upperBounds, final boolean capturedFromOuter) {
        this.variance = variance;
        this.upperBounds = upperBounds;
        this.capturedFromOuter = capturedFromOuter;
    }

    public Variance getVariance() {
        return variance;
    }

    public TypeConstructor getTypeConstructor() {
        return typeConstructor;
    }

    public boolean isCapturedFromOuter() {
        return capturedFromOuter;
    }
}
