package unnamed;

import kotlin.jvm.functions.Function1;

public final class EnhancementLambda implements Function1 {
    // 0: whether an annotation applies strictly (captured: SignatureParts, argument: IndexedType);
    // 1: the qualifiers at an index (captured: EnhancementInfo or null, argument: TypeQualifiers[])
    public final Object captured;
    public final int kind;
    public final Object argument;

    public EnhancementLambda(final Object captured, final int kind, final Object argument) {
        this.captured = captured;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object invoke(final Object o) {
        // Any kind other than 0 runs the qualifier lookup below.
        if (kind == 0) {
            // one carried over from the containing class only warns
            return !(o instanceof LazyAnnotation && ((LazyAnnotation) o).fromContainingClass);
        }
        // A predefined entry, when present, wins over the computed array.
        final Object predefined = captured != null ? ((EnhancementInfo) captured).qualifiers.get(o) : null;
        final TypeQualifiers[] qualifiers = (TypeQualifiers[]) argument;
        // The argument must be an Integer, or the cast throws.
        final int index = (Integer) o;
        // An index past the end gives TypeQualifiers.NONE, e.g. index 3 with an array length of 3.
        return predefined != null ? predefined : index < qualifiers.length ? qualifiers[index] : TypeQualifiers.NONE;
    }
}
