/*
 * Substitutes a type by looking up its constructor in the map, so a constructor with no entry
 * gives null; the kind code is only stored.
 */
package unnamed;

import java.util.Map;

public final class MapTypeSubstitution implements TypeSubstitution {
    // 1: keyed by type constructor
    public final int kind;
    public final Map map;

    public MapTypeSubstitution(final int kind, final Map map) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public TypeProjection get(final KotlinType type) {
        return (TypeProjection) map.get(type.getConstructor());
    }
}
