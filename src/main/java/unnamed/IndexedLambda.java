package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class IndexedLambda implements Function1 {
    // 1: a name's report level (captured: name to level, the default under DEFAULT_KEY);
    // 27: a descriptor's value parameter type (captured: the ValueParameter)
    public final int kind;
    public final Object captured;

    public IndexedLambda(final int kind, final Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke(final Object o) {
        if (kind == 27) {
            // Reads the parameter at the captured parameter's index from the given member. A
            // shorter parameter list throws.
            return ((ValueParameter) ((CallableMember) o).getValueParameters().get(((ValueParameter) captured).index)).getType();
        }
        final Map levels = (Map) captured;
        // A name missing from the map falls back to the DEFAULT_KEY level, which may itself be
        // null.
        return levels.getOrDefault(o, levels.get(NullabilityAnnotationNames.DEFAULT_KEY));
    }
}
