/*
 * Tests how TypeConverter.mapAnnotatedMembers adds nullability and mutability to Java member
 * signatures. A single JavaContext, whose report levels put JSR-305 at STRICT, serves every
 * enhance call. The helpers build the KotlinTypes, annotation lists and JavaMethods that each test
 * feeds through one at a time. Cases cover direct annotations, class-level defaults, overridden
 * Kotlin signatures, a predefined library signature and properties read through their getter;
 * where nothing applies, the very same member comes back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SignatureEnhancementTest {
    private static final String NULLABLE = "org.jetbrains.annotations.Nullable";
    /**
     * One provider feeds both JavaComponents and the AnnotationQualifierResolver below, so both
     * read annotations at the same levels.
     */
    private static final ReportLevelProvider LEVELS = new ReportLevelProvider(new IndexedLambda(1, Map.of()), new Jsr305Levels(ReportLevel.STRICT));
    private static final JavaContext CONTEXT = new JavaContext(new JavaComponents(LEVELS, new TypeEqualityChecker(), new AnnotationQualifierResolver(LEVELS)), null);
    private static final ClassDescriptor OWNER = new ClassDescriptor("test.Owner");

    // a class type (no name: a type parameter's) with invariant arguments; a null nullability is a platform type
    private static KotlinType type(final String name, final Nullability nullability, final KotlinType... arguments) {
        // One invariant projection and one invariant parameter per argument keep the constructor's
        // arity equal to the argument count.
        final ArrayList projections = new ArrayList<>();
        final ArrayList parameters = new ArrayList<>();
        for (final KotlinType argument : arguments) {
            projections.add(new TypeProjectionImpl(argument, Variance.INVARIANT));
            parameters.add(new TypeParameter(Variance.INVARIANT, List.of(), false));
        }
        // Without a name, the type is built on a fresh type parameter's constructor, so it models
        // a generic parameter rather than a class.
        final TypeConstructor constructor = name != null ? new TypeConstructor(new ClassDescriptor(name), parameters) : new TypeParameter(Variance.INVARIANT, List.of(), false).typeConstructor;
        return new KotlinType(constructor, projections, nullability, AnnotationsCompanion.EMPTY);
    }

    private static Annotations annotated(final String... names) {
        final ArrayList list = new ArrayList<>();
        for (final String name : names) {
            list.add(new JavaAnnotation(name));
        }
        return new AnnotationList(0, list);
    }

    private static JavaMethod method(final DeclarationDescriptor owner, final String name, final Annotations annotations, final KotlinType returnType, final ValueParameter... parameters) {
        return new JavaMethod(annotations, owner, name, Arrays.asList(parameters), returnType);
    }

    private static CallableDescriptor enhance(final CallableDescriptor member) {
        // Builds a fresh converter for each call and maps a one-element list, returning its only
        // entry; that entry may be the input itself when nothing changed.
        return (CallableDescriptor) new TypeConverter(new TypeEnhancement(null, 0)).mapAnnotatedMembers(CONTEXT, List.of(member)).get(0);
    }

    private static Nullability parameterNullability(final CallableDescriptor member, final int index) {
        // Null here means a platform type whose nullability is unknown.
        return ((ValueParameter) member.getValueParameters().get(index)).getType().nullability;
    }

    @Test
    public void annotationsGiveNullability() {
        final KotlinType string = type("kotlin.String", null);
        // Parameter 0 is only Nullable, parameter 1 is both Nullable and Nonnull, and the method
        // itself is NonNull, which sets its return type.
        final JavaMethod annotated = method(OWNER, "f", annotated("androidx.annotation.NonNull"), string, new ValueParameter(annotated(NULLABLE), 0, string, null),
                new ValueParameter(annotated(NULLABLE, "javax.annotation.Nonnull"), 1, string, null));
        final CallableDescriptor enhanced = enhance(annotated);
        assertEquals(Nullability.NULLABLE, parameterNullability(enhanced, 0));
        assertEquals(Nullability.NOT_NULL, enhanced.getReturnType().nullability);
        // conflicting annotations leave the type as it was
        assertSame(string, ((ValueParameter) enhanced.getValueParameters().get(1)).getType());
        final JavaMethod plain = method(OWNER, "g", AnnotationsCompanion.EMPTY, string, new ValueParameter(AnnotationsCompanion.EMPTY, 0, string, null));
        // An unannotated member with no defaults is returned as the same object, not as a copy.
        assertSame(plain, enhance(plain));
    }

    @Test
    public void classDefaultsApply() {
        // ParametersAreNonnullByDefault on the owner makes bare parameters NOT_NULL but leaves the
        // return a platform type.
        final LazyJavaClass owner = new LazyJavaClass("test.Defaults", List.of(new JavaAnnotation("javax.annotation.ParametersAreNonnullByDefault")));
        final CallableDescriptor enhanced = enhance(method(owner, "f", AnnotationsCompanion.EMPTY, type("kotlin.String", null), new ValueParameter(AnnotationsCompanion.EMPTY, 0, type("kotlin.String", null), null)));
        assertEquals(Nullability.NOT_NULL, parameterNullability(enhanced, 0));
        assertNull(enhanced.getReturnType().nullability);
        final LazyJavaClass marked = new LazyJavaClass("test.Marked", List.of(new JavaAnnotation("org.jspecify.annotations.NullMarked")));
        // Under NullMarked, a bare type-parameter parameter becomes a DefinitelyNotNullType, while
        // the String return becomes NOT_NULL.
        final CallableDescriptor generic = enhance(method(marked, "f", AnnotationsCompanion.EMPTY, type("kotlin.String", null), new ValueParameter(AnnotationsCompanion.EMPTY, 0, type(null, null), null)));
        assertTrue(((ValueParameter) generic.getValueParameters().get(0)).getType() instanceof DefinitelyNotNullType);
        assertEquals(Nullability.NOT_NULL, generic.getReturnType().nullability);
    }

    @Test
    public void overrideGivesNullabilityAndMutability() {
        // The Java member uses a platform MutableList<String>; the overridden function uses a
        // read-only List<String> with everything NOT_NULL.
        final KotlinType javaList = type("kotlin.collections.MutableList", null, type("kotlin.String", null));
        final KotlinType kotlinList = type("kotlin.collections.List", Nullability.NOT_NULL, type("kotlin.String", Nullability.NOT_NULL));
        final JavaMethod override = method(OWNER, "f", AnnotationsCompanion.EMPTY, javaList, new ValueParameter(AnnotationsCompanion.EMPTY, 0, javaList, null));
        override.overriddenDescriptors.add(new FunctionDescriptor(AnnotationsCompanion.EMPTY, OWNER, List.of(new ValueParameter(AnnotationsCompanion.EMPTY, 0, kotlinList, null)), kotlinList));
        final CallableDescriptor enhanced = enhance(override);
        final TypeEqualityChecker checker = new TypeEqualityChecker();
        // The parameter takes the overridden type whole, including the read-only List and the
        // not-null element.
        assertTrue(checker.equalTypes(kotlinList, ((ValueParameter) enhanced.getValueParameters().get(0)).getType()));
        // The return gains the read-only List and the outer NOT_NULL from the override, but its
        // String argument stays a platform type.
        assertTrue(checker.equalTypes(type("kotlin.collections.List", Nullability.NOT_NULL, type("kotlin.String", null)), enhanced.getReturnType()));
    }

    @Test
    public void predefinedSignature() {
        // MutableMap.get matches a predefined signature, so its unannotated type-parameter return
        // becomes NULLABLE.
        final JavaMethod get = method(new ClassDescriptor("kotlin.collections.MutableMap"), "get", AnnotationsCompanion.EMPTY, type(null, null), new ValueParameter(AnnotationsCompanion.EMPTY, 0, type("kotlin.Any", null), null));
        assertEquals(Nullability.NULLABLE, enhance(get).getReturnType().nullability);
    }

    @Test
    public void propertyThroughGetter() {
        final KotlinType string = type("kotlin.String", null);
        // The property's type follows the Nullable annotation on its getter.
        final JavaProperty property = new JavaProperty(AnnotationsCompanion.EMPTY, OWNER, string, new PropertyAccessor(annotated(NULLABLE), OWNER, string, false));
        assertEquals(Nullability.NULLABLE, enhance(property).getReturnType().nullability);
        // With the accessor's last flag set to true, the same property comes back unchanged
        // despite the getter's Nullable annotation.
        final JavaProperty plain = new JavaProperty(AnnotationsCompanion.EMPTY, OWNER, string, new PropertyAccessor(annotated(NULLABLE), OWNER, string, true));
        assertSame(plain, enhance(plain));
    }
}
