package unnamed;

import android.view.View;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SharedHelpers {
    // default-qualifier annotations and the applicabilities they make not-null
    private static final Map DEFAULTS = Map.of("javax.annotation.ParametersAreNonnullByDefault", List.of(QualifierApplicability.VALUE_PARAMETER),
            "org.jspecify.annotations.NullMarked", List.of(QualifierApplicability.values()));

    public static boolean matchesView(final View view, final ViewMatcher matcher) {
        return matcher.matches(view);
    }

    public static JavaContext withAnnotations(final JavaContext context, final Iterable annotations) {
        // Works on a copy so the context passed in is never changed; null defaults start from an
        // empty map.
        final Map byApplicability = new HashMap<>(context.defaults != null ? context.defaults.byApplicability : Map.of());
        boolean found = false;
        for (final Object annotation : annotations) {
            final String name = AnnotationQualifierResolver.fqNameOf(annotation).unsafeName.name;
            final List applicabilities = (List) DEFAULTS.get(name);
            if (applicabilities != null) {
                found = true;
                // only NullMarked also reaches types built on type parameters
                final DefaultQualifier qualifier = new DefaultQualifier(new NullabilityQualifier(Nullability.NOT_NULL, false), name.endsWith("NullMarked"));
                for (final Object applicability : applicabilities) {
                    // A later annotation overwrites an earlier one for the same applicability.
                    byApplicability.put(applicability, qualifier);
                }
            }
        }
        // With no recognized annotation the original context object is returned unchanged.
        return found ? new JavaContext(context.components, new DefaultQualifiers(byApplicability)) : context;
    }

    public static String computeInternalName(final ClassDescriptor descriptor, final TypeMappingConfigs configs) {
        // Only dots are replaced, e.g. a.b.C gives a/b/C; other characters stay as they are.
        return descriptor.name.unsafeName.name.replace('.', '/');
    }

    // covariant: the own value, else the most specific overridden one (a widening of low to high
    // clears it); invariant: the one value that the own and overridden ones agree on, else null
    public static Object selectMostSpecific(final Set set, final Object low, final Object high, final Object own, final boolean covariant) {
        // Covariant example: own null with set {low, high} gives low; own high with low in the set
        // gives null.
        if (covariant) {
            return own == high && set.contains(low) ? null : own != null ? own : set.contains(low) ? low : set.contains(high) ? high : null;
        }
        final Set all = new HashSet<>(set);
        if (own != null) {
            all.add(own);
        }
        // Invariant example: set {x} with own x gives x; set {x, y}, or an empty set with own
        // null, gives null.
        return all.size() == 1 ? all.iterator().next() : null;
    }
}
