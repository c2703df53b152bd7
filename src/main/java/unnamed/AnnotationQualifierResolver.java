/*
 * Maps annotations to nullability facts. An annotation is first unwrapped to its JavaAnnotation,
 * whether it is passed directly or inside a LazyAnnotation. Its fully qualified name is then
 * matched against the known nullable and not-null lists. A JSR-305 nickname is resolved by
 * scanning the annotations on its own annotation class, and report levels are read from the map
 * the settings capture.
 */
package unnamed;

import java.util.Map;

public final class AnnotationQualifierResolver {
    public final ReportLevelProvider settings;

    public AnnotationQualifierResolver(final ReportLevelProvider settings) {
        this.settings = settings;
    }

    private static JavaAnnotation javaAnnotationOf(final Object annotation) {
        // Anything other than a LazyAnnotation is cast to JavaAnnotation, so an object of another
        // type throws ClassCastException.
        return annotation instanceof LazyAnnotation ? ((LazyAnnotation) annotation).annotation : (JavaAnnotation) annotation;
    }

    public static QualifiedName fqNameOf(final Object annotation) {
        return javaAnnotationOf(annotation).name;
    }

    // a known nullability annotation's qualifier, warning-only where it does not apply strictly
    public NullabilityQualifier nullabilityFrom(final Object annotation, final boolean strict) {
        final String name = fqNameOf(annotation).unsafeName.name;
        // NULLABLE is checked first, and a name found on neither list gives null.
        final Nullability nullability = NullabilityAnnotationNames.NULLABLE.contains(name) ? Nullability.NULLABLE : NullabilityAnnotationNames.NOT_NULL.contains(name) ? Nullability.NOT_NULL : null;
        // For example, javax.annotation.Nullable with strict false gives NULLABLE marked
        // warning-only.
        return nullability != null ? new NullabilityQualifier(nullability, !strict) : null;
    }

    // a JSR-305 nickname's nullability annotation, else null
    public Object resolveTypeQualifier(final Object annotation) {
        boolean nickname = false;
        Object qualifier = null;
        for (final JavaAnnotation classAnnotation : (Iterable<JavaAnnotation>) javaAnnotationOf(annotation).classAnnotations) {
            nickname |= classAnnotation.name.unsafeName.name.equals("javax.annotation.meta.TypeQualifierNickname");
            if (nullabilityFrom(classAnnotation, true) != null) {
                qualifier = classAnnotation;
            }
        }
        // Without the nickname meta-annotation the result is null, even when a nullability
        // annotation was seen; if several are seen, the last one found wins.
        return nickname ? qualifier : null;
    }

    // the level the settings keep for this annotation's name, else null
    public ReportLevel reportLevelOf(final Object annotation) {
        // Reads the captured map directly, so the default under DEFAULT_KEY is not applied here
        // and an unlisted name gives null.
        return (ReportLevel) ((Map) ((IndexedLambda) settings.levelFor).captured).get(fqNameOf(annotation));
    }
}
