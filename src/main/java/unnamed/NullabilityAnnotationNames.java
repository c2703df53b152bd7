/*
 * Lists the fully qualified annotation names recognized as nullable or not-null, and the key that
 * holds the default report level.
 */
package unnamed;

import java.util.List;

public final class NullabilityAnnotationNames {
    // the name under which the settings keep the default level
    public static final QualifiedName DEFAULT_KEY = new QualifiedName("*");
    /**
     * Matching is by exact string, so an annotation name outside these lists is treated as
     * carrying no nullability.
     */
    public static final List NULLABLE = List.of("org.jetbrains.annotations.Nullable", "androidx.annotation.Nullable", "javax.annotation.Nullable", "javax.annotation.CheckForNull",
            "org.jspecify.annotations.Nullable");
    public static final List NOT_NULL = List.of("org.jetbrains.annotations.NotNull", "androidx.annotation.NonNull", "javax.annotation.Nonnull", "org.jspecify.annotations.NonNull");
}
