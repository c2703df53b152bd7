/*
 * A type argument with its type, its variance and a star flag; for a star, the readers skip the
 * type.
 */
package unnamed;

public class TypeProjection {
    public final KotlinType type;
    public final Variance variance;
    public final boolean star;

    public TypeProjection(final KotlinType type, final Variance variance, final boolean star) {
        this.type = type;
        this.variance = variance;
        this.star = star;
    }
}
