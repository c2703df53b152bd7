/*
 * A projection that is never a star, built from a type and a variance.
 */
package unnamed;

public final class TypeProjectionImpl extends TypeProjection {
    public TypeProjectionImpl(final KotlinType type, final Variance variance) {
        super(type, variance, false);
    }
}
