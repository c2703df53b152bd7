/*
 * Rebuilds a type from qualifiers looked up by position. enhance walks the arguments first,
 * numbering positions depth first from the given index, and then applies nullability, a read-only
 * or mutable class swap and a definitely-not-null wrapper to the head. The result carries how many
 * positions the subtree used, so a parent can place its next argument. It carries a null type when
 * nothing changed, so callers keep the original.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class TypeEnhancement {
    // the rebuilt type, or null when nothing changed
    public final KotlinType result;
    // how many indexes the type and its arguments take
    public final int subtreeSize;

    public TypeEnhancement(final KotlinType result, final int subtreeSize) {
        this.result = result;
        this.subtreeSize = subtreeSize;
    }

    public static TypeEnhancement enhance(final KotlinType type, final Function1 qualifierLookup, final int index, final boolean headTypeOnly) {
        // The head counts as one slot and each argument's subtree adds its own count. Example:
        // Map<K, List<V>> at index 0 looks up K at 1, List at 2 and V at 3, and returns a size of
        // 4.
        int size = 1;
        boolean changed = false;
        final ArrayList arguments = new ArrayList<>();
        for (final TypeProjection argument : (List<TypeProjection>) type.arguments) {
            // In head-only mode, and for star arguments, an argument takes one slot and is neither
            // looked up nor changed; arguments below the head are never head-only.
            final TypeEnhancement inner = headTypeOnly || argument.star ? new TypeEnhancement(null, 1) : enhance(argument.type, qualifierLookup, index + size, false);
            size += inner.subtreeSize;
            changed |= inner.result != null;
            // An unchanged argument keeps its original projection, variance included.
            arguments.add(inner.result != null ? new TypeProjectionImpl(inner.result, argument.variance) : argument);
        }
        // The head's own qualifiers are looked up after its arguments; the lookup must return a
        // non-null TypeQualifiers for every index.
        final TypeQualifiers qualifiers = (TypeQualifiers) qualifierLookup.invoke(index);
        // a warning-only qualifier changes nothing
        final boolean applies = !qualifiers.forWarningOnly;
        // A null or FORCE_FLEXIBILITY nullability keeps the type's own nullability.
        final Nullability nullability = applies && qualifiers.nullability != null && qualifiers.nullability != Nullability.FORCE_FLEXIBILITY ? qualifiers.nullability : type.nullability;
        TypeConstructor constructor = type.constructor;
        // READ_ONLY selects the mutable-to-read-only table, and any other mutability selects the
        // reverse table.
        final Map swaps = qualifiers.mutability == Mutability.READ_ONLY ? PlatformMutabilityMap.MUTABLE_TO_READ_ONLY : PlatformMutabilityMap.READ_ONLY_TO_MUTABLE;
        // Only class constructors are looked up, by name; a name missing from the table means no
        // swap.
        final RawQualifiedName swapped = applies && qualifiers.mutability != null && constructor.descriptor instanceof ClassDescriptor
                ? (RawQualifiedName) swaps.get(((ClassDescriptor) constructor.descriptor).name.unsafeName) : null;
        if (swapped != null) {
            // The swapped constructor keeps the parameter list but gets a new ClassDescriptor
            // built from the name alone.
            constructor = new TypeConstructor(new ClassDescriptor(swapped.name), constructor.parameters);
        }
        // Only a type-parameter type that is not already wrapped gets wrapped, so enhancing twice
        // does not nest wrappers.
        final boolean definitelyNotNull = applies && qualifiers.definitelyNotNull && TypeConstructorUtils.typeParameterOf(constructor) != null && !(type instanceof DefinitelyNotNullType);
        // A null result means no argument, nullability, class or wrapper changed.
        if (!changed && nullability == type.nullability && swapped == null && !definitelyNotNull) {
            return new TypeEnhancement(null, size);
        }
        final KotlinType result = new KotlinType(constructor, arguments, nullability, type.annotations);
        // The rebuilt type keeps the annotations, and the not-null wrapper goes outside it.
        return new TypeEnhancement(definitelyNotNull ? new DefinitelyNotNullType(result) : result, size);
    }
}
