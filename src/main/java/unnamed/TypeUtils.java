/*
 * Two type helpers: one builds a star projection for a type parameter, and the other searches a
 * type tree with a predicate.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TypeUtils {

    // the star projection, typed by the parameter's first bound
    public static TypeProjection starProjection(final TypeParameter parameter, final ErasureAttributes attributes) {
        final KotlinType bound = (KotlinType) CollectionUtils.getOrNull(0, parameter.upperBounds);
        // With no bound, the type falls back to the built-ins' nullable Any; the projection is
        // out-variant and marked as a star.
        return new TypeProjection(bound != null ? bound : DescriptorUtils.builtInsOf(parameter).getNullableAnyType(), Variance.OUT_VARIANCE, true);
    }

    // whether the type or any type inside it matches
    public static boolean containsMatching(final KotlinType type, final Function1 predicate, final Object unused) {
        if ((Boolean) predicate.invoke(type)) {
            return true;
        }
        for (final TypeProjection argument : (Iterable<TypeProjection>) type.arguments) {
            // Star arguments are skipped, and the depth-first search stops at the first match.
            if (!argument.star && containsMatching(argument.type, predicate, null)) {
                return true;
            }
        }
        return false;
    }
}
