/*
 * Maps JVM method signatures to predefined enhancements that set only a return type's nullability.
 * The static block fills the map once at class load: Map.get is nullable and the other three are
 * not-null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class PredefinedSignatures {
    public static final Map BY_SIGNATURE = new HashMap<>();

    static {
        returning("java/util/Map.get(Ljava/lang/Object;)Ljava/lang/Object;", Nullability.NULLABLE);
        returning("java/util/Optional.get()Ljava/lang/Object;", Nullability.NOT_NULL);
        returning("java/util/Objects.requireNonNull(Ljava/lang/Object;)Ljava/lang/Object;", Nullability.NOT_NULL);
        returning("java/lang/Object.toString()Ljava/lang/String;", Nullability.NOT_NULL);
    }

    // an entry that gives the return type alone a nullability
    private static void returning(final String signature, final Nullability nullability) {
        // The qualifier sits at index 0, which is the outer type in the depth-first numbering of
        // SignatureParts, and no mutability is set.
        BY_SIGNATURE.put(signature, new PredefinedEnhancement(null, null, new ArrayList<>(), new EnhancementInfo(Map.of(0, new TypeQualifiers(nullability, null, false, false)))));
    }
}
