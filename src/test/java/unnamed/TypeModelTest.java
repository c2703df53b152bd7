/*
 * Tests two TypeConverter helpers. projectType picks a projection for a type parameter under given
 * erasure attributes, and buildSubstitutedType pairs a constructor's parameters with arguments in
 * a TypeSubstitution. The inputs are small argument-free NOT_NULL types built directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class TypeModelTest {
    private static KotlinType type(final TypeConstructor constructor) {
        return new KotlinType(constructor, List.of(), Nullability.NOT_NULL, AnnotationsCompanion.EMPTY);
    }

    private static TypeProjection project(final Variance v, final Flexibility f, final boolean kept, final KotlinType type) {
        return TypeConverter.projectType(new TypeParameter(v, List.of(), false), new ErasureAttributes(f, kept, null, null), null, type);
    }

    @Test
    public void projectTypeBranches() {
        final KotlinType str = type(new TypeConstructor(new ClassDescriptor("kotlin.String"), List.of()));
        // With in-variance, lower-bound flexibility and the kept flag set, the type itself comes
        // back as an invariant projection.
        final TypeProjection kept = project(Variance.IN_VARIANCE, Flexibility.FLEXIBLE_LOWER_BOUND, true, str);
        assertSame(str, kept.type);
        assertEquals(Variance.INVARIANT, kept.variance);
        // When the kept flag is off, the type is replaced by nullable kotlin.Any.
        final TypeProjection any = project(Variance.IN_VARIANCE, Flexibility.FLEXIBLE_LOWER_BOUND, false, str);
        assertEquals(new QualifiedName("kotlin.Any"), ((ClassDescriptor) any.type.constructor.descriptor).name);
        assertEquals(Nullability.NULLABLE, any.type.nullability);
        final KotlinType list = type(new TypeConstructor(null, List.of(new TypeParameter(Variance.INVARIANT, List.of(), false))));
        // Out-variance with upper-bound flexibility keeps both the given type and the out
        // variance.
        final TypeProjection out = project(Variance.OUT_VARIANCE, Flexibility.FLEXIBLE_UPPER_BOUND, true, list);
        assertSame(list, out.type);
        assertEquals(Variance.OUT_VARIANCE, out.variance);
        // An invariant, inflexible parameter with the kept flag off gives a star projection.
        assertTrue(project(Variance.INVARIANT, Flexibility.INFLEXIBLE, false, str).star);
    }

    @Test
    public void substitutionByConstructorOrIndex() {
        final TypeParameter a = new TypeParameter(Variance.INVARIANT, List.of(), false);
        final TypeParameter outer = new TypeParameter(Variance.INVARIANT, List.of(), true);
        final KotlinType ta = type(a.getTypeConstructor());
        final KotlinType to = type(outer.getTypeConstructor());
        final TypeProjection po = new TypeProjectionImpl(to, Variance.INVARIANT);
        // With parameter a first and then outer (whose last constructor flag is true), the result
        // is a map-based substitution: a gets the one argument, and outer, which has no argument
        // of its own, gets none.
        final TypeSubstitution map = new TypeConverter(0).buildSubstitutedType(new TypeConstructor(null, List.of(a, outer)), List.of(po));
        assertTrue(map instanceof MapTypeSubstitution);
        assertSame(po, map.get(ta));
        assertNull(map.get(to));
        // With outer first, the result is index-based: position 0, which is outer, gets the
        // argument, and a gets none.
        final TypeSubstitution indexed = new TypeConverter(0).buildSubstitutedType(new TypeConstructor(null, List.of(outer, a)), List.of(po));
        assertTrue(indexed instanceof IndexedTypeSubstitution);
        assertSame(po, indexed.get(to));
        assertNull(indexed.get(ta));
        // the extra argument is ignored
        assertNull(new TypeConverter(0).buildSubstitutedType(new TypeConstructor(null, List.of(a)), List.of(po, po)).get(to));
    }
}
